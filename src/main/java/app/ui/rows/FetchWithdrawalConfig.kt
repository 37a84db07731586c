/*
 * Suspend extension that returns the withdrawal configuration from the view model's nested api.
 */
package app.ui.rows

import com.pelvalin.app.data.net.WithdrawalConfigDto

internal suspend fun RewardViewModel.FetchWithdrawalConfig(): WithdrawalConfigDto =
    api.api.withdrawalConfig()
