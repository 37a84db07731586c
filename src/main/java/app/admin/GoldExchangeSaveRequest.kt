package app.admin

import com.pelvalin.app.data.net.GoldExchangeSettingsBody
import com.pelvalin.app.data.net.GoldExchangeSettingsDto

/**
 * Saves the gold exchange settings; [GoldExchangeSaveJob] runs it through ApiErrors.executeRequest. Its caller hands
 * the rate as diamonds for 100 gold (its message says so), which the server takes in hundredths of a percent.
 */
class GoldExchangeSaveRequest(
    private val viewModel: AdminViewModel,
    private val enabled: Boolean?,
    private val rate: Int?,
    private val minGold: Long?,
) : suspend () -> GoldExchangeSettingsDto {
    override suspend fun invoke(): GoldExchangeSettingsDto =
        viewModel.appContainer.api.adminUpdateGoldExchange(GoldExchangeSettingsBody(enabled, rate?.times(100), minGold))
}
