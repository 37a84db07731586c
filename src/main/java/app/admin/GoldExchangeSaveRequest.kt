package app.admin

import com.pelvalin.app.data.net.GoldExchangeSettingsBody
import com.pelvalin.app.data.net.GoldExchangeSettingsDto

/** Saves the gold exchange settings; [GoldExchangeSaveJob] runs it through ApiErrors.executeRequest. */
class GoldExchangeSaveRequest(
    private val viewModel: AdminViewModel,
    private val enabled: Boolean?,
    private val rateBp: Int?,
    private val minGold: Long?,
) : suspend () -> GoldExchangeSettingsDto {
    override suspend fun invoke(): GoldExchangeSettingsDto =
        viewModel.appContainer.api.adminUpdateGoldExchange(GoldExchangeSettingsBody(enabled, rateBp, minGold))
}
