/*
 * Loads the wallet through walletRequest and turns any request failure into a failed Result.
 */
package app.ui.rows

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.WalletDto

suspend fun walletLoader(viewModel: RewardViewModel): Result<WalletDto> = ApiErrors.executeRequest { walletRequest(viewModel) }
