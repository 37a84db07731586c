/*
 * Adds two info rows to a column: a start time read from the overview's epoch field, and a summary
 * line built from tariff and levels.
 */
package app.admin

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.feature.ComposeWidgets
import com.pelvalin.app.data.net.AdminLevelsOverviewDto
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

@Composable
internal fun ColumnScope.LevelsInfoBox(overview: AdminLevelsOverviewDto, tariff: Long, levels: Int) {
    // epoch may be a plain string or an object with a since field. A blank, null or any other
    // shape shows a dash instead of a formatted date.
    val starts = when (val epoch = overview.epoch) {
        is JsonPrimitive -> epoch.contentOrNull
        is JsonObject -> ((epoch["since"] as? JsonPrimitive)?.let { it.contentOrNull })
        else -> null
    }?.takeIf { it.isNotBlank() }?.let { ComposeWidgets.formatDateTime(it) } ?: "—"
    InfoRow("Başlangıç", starts)
    InfoRow("Kayıtlı eğri", "Lv1 = ${formatWholeNumber(tariff)} puan · ×2 · $levels seviye")
}
