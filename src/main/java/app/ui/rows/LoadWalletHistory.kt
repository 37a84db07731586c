/*
 * Loads the wallet history by running FetchWalletHistory through ApiErrors.executeRequest.
 */
package app.ui.rows

import com.pelvalin.app.data.net.ApiErrors

internal suspend fun RewardViewModel.LoadWalletHistory() =
    ApiErrors.executeRequest { FetchWalletHistory() }
