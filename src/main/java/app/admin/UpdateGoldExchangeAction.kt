/*
 * Saves the gold exchange settings; the rate is multiplied by 100 before sending, so a rate of 5
 * goes out as 500.
 */
package app.admin

import com.pelvalin.app.data.net.GoldExchangeSettingsBody

internal class UpdateGoldExchangeAction(private val rate: Int, private val repository: AdminViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() = repository.appContainer.api.adminUpdateGoldExchange(
        GoldExchangeSettingsBody(
            enabled,
            rate * 100,
        ),
    )
}
