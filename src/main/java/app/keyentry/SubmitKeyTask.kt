package app.keyentry

import app.dealer.DiamondGiftViewModel
import app.dealer.exchangeGold

/**
 * ActionRunner kind 1's request: [amount] gold into diamonds under the idempotency [key]; the view
 * model's exchangeGold clears busy and runs [onDone] once the server has taken it.
 */
class SubmitKeyTask(
    private val viewModel: DiamondGiftViewModel,
    private val amount: Long,
    private val key: String,
    private val onDone: () -> Unit,
) {
    suspend operator fun invoke() = viewModel.exchangeGold(amount, key, onDone)
}
