/*
 * Posts whipCount for the view model's room to the pkWhip endpoint and returns the untyped
 * response.
 */
package app.room3

import com.pelvalin.app.data.net.PkWhipBody

class PkWhipSender(
    val whipCount: Int,
    val viewModel: RoomViewModel,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.appContainer.api.pkWhip(
            viewModel.roomId,
            PkWhipBody(whipCount),
        )
    }
}
