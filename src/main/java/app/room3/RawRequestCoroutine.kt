/*
 * Runs RawRequestBlock for the view model inside ApiErrors.executeRequest and returns that Result.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors

private class RawRequestCoroutine(private val viewModel: RoomViewModel) {
    suspend fun run() = ApiErrors.executeRequest { RawRequestBlock(viewModel).run() }
}
