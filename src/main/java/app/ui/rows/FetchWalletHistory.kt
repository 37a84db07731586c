package app.ui.rows

// Requests the latest 50 wallet history entries.
internal suspend fun RewardViewModel.FetchWalletHistory() = api.api.walletHistory(50)
