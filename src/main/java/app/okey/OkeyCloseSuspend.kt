/*
 * Closes the okey table in the view model's current room.
 */
package app.okey

class OkeyCloseSuspend(val viewModel: OkeyTableViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.appContainer.api.okeyClose(viewModel.roomId)
}
