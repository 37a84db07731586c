/*
 * Draws one of two sections of a host earnings list, picked by kind. invoke passes its composer to
 * invokeComposable and draws Section; scope and changed are not used. Kind 12 shows the dealer's
 * rate and flags from a GoldExchangeState. Any other kind shows a row of period chips and marks
 * the one matching the EarningsState's period. Both constructors fill the same three untyped
 * fields, so each branch's casts rely on the order its constructor used.
 */
package app.room

import app.login.invokeComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.dealer.EarningsState
import app.dealer.GoldExchangeState
import app.dealer.WithdrawViewModel
import app.palette.PaletteTheme

/**
 * The host earnings list's sections that HostScreenLambda kind 1 builds: kind 12 the coin dealer's part (its rate,
 * whether it sends diamonds, my id [first] while [third] is ready), kind 13 the months to pick ([second]) with the one
 * of [first]'s EarningsState marked, a tap loading it through [third]'s WithdrawViewModel (kind 14 is RoomPanelItem's).
 */
class HostSectionContent private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * Stores the id in first, the exchange state in second and the ready state in third, the order
     * the kind 12 branch casts them in.
     */
    constructor(exchangeId: Long?, exchange: MutableState<*>, ready: MutableState<*>, kind: Int) : this(kind, exchangeId, exchange, ready)
    /**
     * Stores earnings in first, periods in second and the view model in third, the order the
     * non-12 branch reads.
     */
    constructor(kind: Int, earnings: MutableState<*>, periods: List<*>, viewModel: WithdrawViewModel) : this(kind, earnings as Any?, periods, viewModel)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        invokeComposable(composer as Composer) { Section() }
    }

    @Composable
    private fun Section() {
        when (kind) {
            12 -> {
                // Nothing is drawn when the config or its dealer is null.
                val dealer = ((second as MutableState<*>).value as GoldExchangeState).config?.dealer ?: return
                Column(Modifier.padding(vertical = 6.dp)) {
                    // The division binds before the concatenation, so the label shows the
                    // quotient; for example, an integer 1250 gives 12.
                    Text("Bayi · oran %" + dealer.rateBp / 100, color = PaletteTheme.text)
                    // The id shows only when the ready state holds true and the id is not null.
                    if ((third as MutableState<*>).value == true) (first as Long?)?.let { Text("ID $it", color = PaletteTheme.secondaryTextColor) }
                    if (dealer.canSend) Text("Elmas gönderebilirsin", color = PaletteTheme.secondaryTextColor)
                }
            }
            else -> {
                // Entries are compared by their toString, so a chip is marked when its text equals
                // this period.
                val period = ((first as MutableState<*>).value as EarningsState).period
                // Each entry becomes a chip, accent-coloured when selected and surface-coloured
                // otherwise. A tap sends the entry's text to selectPeriod, even for the chip
                // already selected.
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    (second as List<*>).forEach { p ->
                        Text(
                            p.toString(),
                            Modifier.clip(RoundedCornerShape(12.dp)).background(if (p.toString() == period) PaletteTheme.accent else PaletteTheme.palette.surface)
                                .clickable { (third as WithdrawViewModel).selectPeriod(p.toString()) }.padding(horizontal = 10.dp, vertical = 4.dp),
                            color = PaletteTheme.text,
                        )
                    }
                }
            }
        }
    }
}
