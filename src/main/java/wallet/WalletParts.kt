package wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.dealer.StatCell
import app.login.invokeComposable
import app.palette.PaletteTheme
import app.ui.rows.WalletState

/*
 * The wallet pieces that app.room.RoomPanelItem's currency picker (kind 13), host earnings (kind 14) and dealer
 * account (kind 12) call, written from those calls.
 */

/** The wallet's payout currency: the withdrawal settings' fiat currency. */
val WalletState.currency: String get() = withdrawConfig?.fiatCurrency ?: "USD"

object WalletTexts {
    /** A currency code as the picker shows it. */
    @JvmStatic
    fun currencyLabel(code: String): String = when (code) {
        "TRY" -> "\u20ba TL"
        "USD" -> "$ USD"
        "EUR" -> "\u20ac EUR"
        else -> code
    }

    /** A figure of the earnings row: [value] under [label], its money worth [money] under it when there is one; [highlight] marks my share. */
    @JvmStatic
    fun StatCell(label: String, value: String, modifier: Modifier, highlight: Boolean, money: String, composer: Composer, changed: Int, default: Int) =
        invokeComposable(composer) {
            Column(modifier) {
                StatCell(label, value)
                if (money.isNotEmpty()) Text(money, color = if (highlight) PaletteTheme.accent else PaletteTheme.palette.muted)
            }
        }
}

/** The dealer account's refresh (kind 9): [state], the refresh count its loader is keyed on, goes up by one. */
class WalletActions(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = ((state.value as? Int) ?: 0) + 1
    }
}
