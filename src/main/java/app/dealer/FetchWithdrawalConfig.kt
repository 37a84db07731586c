/*
 * Asks the API for the withdrawal configuration through the given view model's app container.
 */
package app.dealer

class FetchWithdrawalConfig(private val viewModel: WithdrawViewModel) {
    suspend operator fun invoke() = viewModel.appContainer.api.withdrawalConfig()
}
