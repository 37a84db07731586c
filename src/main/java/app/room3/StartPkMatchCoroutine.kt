/*
 * Asks the API to start a PK match in the view model's room with a duration clamped to 60..600, so
 * 30 is sent as 60 and 900 as 600.
 */
package app.room3

import com.pelvalin.app.data.net.StartPkMatchBody

internal class StartPkMatchCoroutine(
    private val viewModel: RoomViewModel,
    private val pkDuration: Int
) {
    suspend fun run(): Any? = viewModel.appContainer.api.startPkMatch(
        viewModel.roomId,
        StartPkMatchBody(pkDuration.coerceIn(60, 600))
    )
}
