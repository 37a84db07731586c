/*
 * Opens an okey table in the current room, sending the caller's JSON body unchanged.
 */
package app.okey

import kotlinx.serialization.json.JsonObject

class OkeyOpenSuspend(val viewModel: OkeyTableViewModel, val body: JsonObject) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.appContainer.api.okeyOpen(viewModel.roomId, body)
}
