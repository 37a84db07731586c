package app.admin

import com.pelvalin.app.data.net.GoldExchangeSettingsDto

/**
 * Saves the gold exchange settings; [GoldExchangeSaveJob] runs it through ApiErrors.executeRequest. Its caller hands
 * the rate as diamonds for 100 gold (its message says so), which the server takes in hundredths of a percent: the
 * first commit's [UpdateGoldExchangeAction] sends it so. [minGold] is null at the one call, and the first commit's
 * request sends none.
 */
class GoldExchangeSaveRequest(
    private val viewModel: AdminViewModel,
    private val enabled: Boolean,
    private val rate: Int,
    @Suppress("unused") private val minGold: Long?,
) : suspend () -> GoldExchangeSettingsDto {
    override suspend fun invoke(): GoldExchangeSettingsDto = UpdateGoldExchangeAction(rate, viewModel, enabled)()
}
