/*
 * Two lazy-list item bodies for the wallet screen. One shows the wallet state's error text and,
 * once a wallet is loaded, its diamond and gold balances. The other shows buttons leading to
 * recharge, withdrawal and the gold earnings screen. Both run their body through invokeComposable,
 * so a list can take them as item content.
 */
package app.ui.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.feature.LabeledValue
import app.feature.formatGroupedNumber
import app.login.invokeComposable
import app.nav.AppNavigator
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.EarningFeatureDto

// The wallet list's items that the first commit's EarningsLazyContent builds and that were nowhere.

/** The wallet's head: the error, if any, and the diamond and gold balances. */
class EarningsHeaderContent(
    private val navigator: AppNavigator,
    private val state: MutableState<WalletState>,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        // The state is read inside the body, so the header redraws when the wallet state is
        // replaced.
        val ui = state.value
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // An error and the balances can show together; with neither, the column is empty.
            ui.error?.let { Text(it, color = PaletteTheme.palette.mutedText) }
            ui.wallet?.let { wallet ->
                LabeledValue("Elmas", value = formatGroupedNumber(wallet.diamond))
                LabeledValue("Altın", value = formatGroupedNumber(wallet.gold))
            }
        }
    }
}

/** The ways on from the wallet: recharge, withdraw (unless [feature] turns it off) and the gold earnings. */
class RoomDialogsKt(
    private val feature: EarningFeatureDto,
    private val earningId: Long?,
    private val navigator: AppNavigator,
    private val state: MutableState<WalletState>,
    private val tasks: MutableState<Any?>,
    private val jetons: MutableState<Any?>,
    private val earnings: MutableState<Any?>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(navigator::openRecharge) { Text("Yükle") }
            // The withdraw button is dropped when the feature flag is off.
            if (feature.withdraw) OutlinedButton(navigator::openWithdraw) { Text("Çek") }
            // Unlike the other two buttons, gold navigates by route on the inner navigator.
            OutlinedButton({ navigator.navigator.navigate("earnings") }) { Text("Altın") }
        }
    }
}
