package app.telratra

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feature.formatGroupedNumber
import com.pelvalin.app.data.net.RocketLevelDto
import com.pelvalin.app.data.net.RocketStateDto

/** The room rocket's parts that the first commit's rocket panel ([RocketContentLambda] kind 19) calls. */
object RocketPanel {
    /** How far the rocket is from the level before the next one to the next (1 once every level is done). */
    fun progress(state: RocketStateDto?): Float {
        val next = state?.next ?: return if (state == null) 0f else 1f
        val from = state.levels.lastOrNull { it.level < next.level }?.points ?: 0L
        return ((state.points - from).toFloat() / (next.points - from).coerceAtLeast(1L)).coerceIn(0f, 1f)
    }

    /** One level of the rocket: its number and sum, ticked once the day's points reached it. */
    @Composable
    fun levelRow(level: RocketLevelDto, state: RocketStateDto?) {
        val done = (state?.points ?: 0L) >= level.points
        Text(
            (if (done) "✅ " else "🚀 ") + "Lv${level.level} · ${formatGroupedNumber(level.points)} puan",
            color = if (done) Color(0xFFFFD54F) else Color.White.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The room rocket's panel as the first commit's [RocketContentLambda] kind 19 draws it (that file does not compile
 * yet): today's points, the bar to the next level and what is left, every level, and how the rocket works.
 */
@Composable
fun RocketPanelContent(rocketState: RocketStateDto?) {
    Column(
        Modifier.fillMaxWidth().background(Brush.verticalGradient(listOf(Color(0xFF25194F), Color(0xFF160F33), Color(0xFF3A2A85)))).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text("Oda Roketi", color = Color(0xFFFFD54F), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text("Bugün odada 💎 ${formatGroupedNumber(rocketState?.points ?: 0L)} puanlık hediye atıldı", color = Color.White, style = MaterialTheme.typography.bodySmall)
        val progress = RocketPanel.progress(rocketState)
        Box(Modifier.fillMaxWidth().height(10.dp).clip(RoundedCornerShape(5.dp)).background(Color.White.copy(alpha = 0.15f))) {
            Box(Modifier.fillMaxWidth(progress.coerceAtLeast(0.02f)).height(10.dp).clip(RoundedCornerShape(5.dp)).background(Color(0xFFFF8A00)))
        }
        val nextLevel = rocketState?.next
        Text(
            if (nextLevel != null) {
                val remaining = (nextLevel.points - (rocketState.points)).coerceAtLeast(0L)
                "Sıradaki: Lv${nextLevel.level} · ${formatGroupedNumber(nextLevel.points)} puan (kalan ${formatGroupedNumber(remaining)})"
            } else "🎉 Bugünkü 6 level tamamlandı! Roket gece 00:00'da yeniden başlar.",
            color = Color.White, style = MaterialTheme.typography.bodySmall,
        )
        rocketState?.levels.orEmpty().forEach { RocketPanel.levelRow(it, rocketState) }
        Text(
            "Odada atılan her hediye roketi elması kadar doldurur. Her level patladığında ekranın ortasında roket patlar, Sunucu koltuğuna 🎤 Sunucu Mikrofonu (5.000 💎) hediyeleri gider (koltuk boşsa oda sahibine) ve elmas dolu bir Hediye Sandığı açılır: en hızlı kapanlar alır. Roket her gece 00:00'da sıfırlanır; 6. level patlayınca o gün durur.",
            color = Color.White.copy(alpha = 0.6f), style = MaterialTheme.typography.labelSmall,
        )
    }
}
