package app.ui.rows

/**
 * Fetches the wallet through the API client held by the view model's app state.
 */
suspend fun walletRequest(viewModel: RewardViewModel) = viewModel.api.api.wallet()
