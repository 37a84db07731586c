package app.admin

import com.pelvalin.app.data.net.GoldExchangeSettingsDto

/** Loads the gold exchange settings; [RefreshDealersCoroutine] runs it through ApiErrors.executeRequest. */
class GoldExchangeAction(private val viewModel: AdminViewModel) : suspend () -> GoldExchangeSettingsDto {
    override suspend fun invoke(): GoldExchangeSettingsDto = viewModel.appContainer.api.adminGoldExchange()
}
