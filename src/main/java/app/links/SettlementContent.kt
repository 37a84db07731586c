package app.links

import app.login.invokeComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.formatGroupedNumber
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.HostSettlement

/**
 * The month's settlement on the host earnings list (app.room.HostScreenLambda kind 1 builds it as kind 12): its status,
 * valid days, gross, salary, penalty and payable gold, and when it was paid.
 */
class SettlementContent(private val kind: Int, private val settlement: HostSettlement) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        invokeComposable(composer as Composer) { Settlement() }
    }

    @Composable
    private fun Settlement() {
        val s = settlement
        Column(Modifier.padding(vertical = 6.dp)) {
            Text("Hakediş · ${s.status} · ${s.validDays} gün", color = PaletteTheme.text)
            Text("Brüt ${formatGroupedNumber(s.grossGold)} · maaş ${formatGroupedNumber(s.salaryGold)} · ceza ${formatGroupedNumber(s.penaltyGold)}", color = PaletteTheme.secondaryTextColor)
            Text("Ödenecek ${formatGroupedNumber(s.payableGold)}" + (s.paidAt?.let { " · ödendi $it" } ?: ""), color = PaletteTheme.text)
        }
    }
}
