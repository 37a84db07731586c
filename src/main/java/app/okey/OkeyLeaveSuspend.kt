/*
 * Leaves the current room's okey table, sending an empty JSON object as body.
 */
package app.okey

import kotlinx.serialization.json.JsonObject

class OkeyLeaveSuspend(val viewModel: OkeyTableViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.appContainer.api.okeyLeave(viewModel.roomId, JsonObject(emptyMap()))
}
