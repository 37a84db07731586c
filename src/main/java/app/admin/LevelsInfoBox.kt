package app.admin

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.feature.ComposeWidgets
import com.pelvalin.app.data.net.AdminLevelsOverviewDto
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

@Composable
internal fun ColumnScope.LevelsInfoBox(overview: AdminLevelsOverviewDto, tariff: Long, levels: Int) {
    // epoch is either a bare value or an object holding it under "since". A blank value or any
    // other shape shows a dash.
    val starts = when (val epoch = overview.epoch) {
        is JsonPrimitive -> F7.j_2.e(epoch)
        is JsonObject -> ((epoch["since"] as? JsonPrimitive)?.let { F7.j_2.e(it) })
        else -> null
    }?.takeIf { it.isNotBlank() }?.let { ComposeWidgets.formatDateTime(it) } ?: "—"
    InfoRow("Başlangıç", starts)
    InfoRow("Kayıtlı eğri", "Lv1 = ${formatWholeNumber(tariff)} puan · ×2 · $levels seviye")
}
