package app.host

import app.login.invokeComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dealer.EarningsState
import app.feature.formatGroupedNumber
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.social2.FiatRates
import com.pelvalin.app.data.net.EarningFeatureDto

/**
 * The host earnings list's header (app.room.HostScreenLambda kind 1): the month's gold balance with its USD/TRY worth
 * by [rates], the withdraw and KYC buttons that [feature] lets through ([navigator]), and the screen's error or message
 * ([errorState], [messageState]). [userId] is the host; [earnings] holds the EarningsState, [exchange] the gold exchange.
 */
class EarningsHeaderContent(
    private val userId: Long?,
    private val feature: EarningFeatureDto,
    private val rates: FiatRates,
    private val earnings: MutableState<*>,
    private val exchange: MutableState<*>,
    private val navigator: AppNavigator,
    private val errorState: MutableState<*>,
    private val messageState: MutableState<*>,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        invokeComposable(composer as Composer) { Header() }
    }

    @Composable
    private fun Header() {
        val state = earnings.value as EarningsState
        val gold = state.stats?.goldBalance ?: 0L
        Column(Modifier.padding(vertical = 8.dp)) {
            Text("Kazançlarım" + (userId?.let { " · #$it" } ?: ""), style = MaterialTheme.typography.titleMedium, color = PaletteTheme.text)
            Text("🪙 " + formatGroupedNumber(gold) + "  " + rates.formatPrice(gold), color = PaletteTheme.text)
            Row {
                if (feature.withdraw) TextButton(onClick = navigator::openWithdraw) { Text("Para çek") }
                if (feature.kyc) TextButton(onClick = navigator::openKyc) { Text("Kimlik") }
            }
            (errorState.value as? String ?: messageState.value as? String)?.let { Text(it, color = PaletteTheme.secondaryTextColor) }
        }
    }
}
