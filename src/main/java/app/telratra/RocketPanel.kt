package app.telratra

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.feature.formatGroupedNumber
import com.pelvalin.app.data.net.RocketLevelDto
import com.pelvalin.app.data.net.RocketStateDto

/** The room rocket's parts that the first commit's rocket panel ([RocketContentLambda] kind 19) calls. */
object RocketPanel {
    /** The rocket icon's gradient and the panel's gold accent (title, icon ring, the bar's end). */
    val gradientStart = Color(0xFFFF8A00)
    val gradientMid = Color(0xFFFF5252)
    val gradientEnd = Color(0xFF7C4DFF)
    val accent = Color(0xFFFFD54F)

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
