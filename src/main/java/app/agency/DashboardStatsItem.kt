/*
 * Draws one of two statistic rows from an agency dashboard's totals: index 0 pairs gift diamonds
 * with the active host count, and any other index pairs live duration with agency commission gold.
 * Each row splits its width evenly between two LabeledValue cells with 10 dp gaps.
 */
package app.agency

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelvalin.app.data.net.AgencyDashboardDto
import app.palette.PaletteTheme
import app.feature.ComposeWidgets

internal class DashboardStatsItem(
    private val index: Int,
    private val dto: AgencyDashboardDto,
) {
    @Composable fun invoke(scope: LazyItemScope) = with(scope) {
        when (index) {
            0 -> Row(Modifier, horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                // Diamond and gold counts go through formatCompactCount and get an emoji prefix
                // and a palette colour, while the host count is printed raw.
                LabeledValue("Toplam aldığı", "💎 " + ComposeWidgets.formatCompactCount(dto.totals.giftDiamonds), Modifier.weight(1f, true), PaletteTheme.palette.diamond)
                LabeledValue("Aktif yayıncı", dto.totals.activeHosts.toString(), Modifier.weight(1f, true))
            }
            else -> Row(Modifier, horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                LabeledValue("Yayın süresi", app.dealer.formatDuration(dto.totals.liveSeconds), Modifier.weight(1f, true))
                LabeledValue("Ajans komisyonu", "🪙 " + ComposeWidgets.formatCompactCount(dto.totals.agencyGold), Modifier.weight(1f, true), PaletteTheme.palette.coin)
            }
        }
    }
}
