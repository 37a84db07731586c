/*
 * Acts as a no-argument function that writes message into the view model's taxStatus when invoked;
 * both branches of the index check do the same update.
 */
package app.dealer

import kotlinx.coroutines.flow.update

internal class StateUpdateLambda(
    private val viewModel: RequestViewModel,
    private val message: String,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> viewModel.mutableState.update { it.copy(taxStatus = message) }
            else -> viewModel.mutableState.update { it.copy(taxStatus = message) }
        }
    }
}
