/*
 * Loads the withdrawal configuration through ApiErrors.executeRequest and returns it as a Result
 * of WithdrawalConfigDto.
 */
package app.ui.rows

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.WithdrawalConfigDto

internal suspend fun RewardViewModel.LoadWithdrawalConfig(): Result<WithdrawalConfigDto> =
    ApiErrors.executeRequest { FetchWithdrawalConfig() }
