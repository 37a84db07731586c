/*
 * Turns user IDs, names and hex strings into Compose colors, and builds a vertical gradient that
 * fades from 0.42 to 0.14 alpha. colorForName keeps a name only if it equals a palette entry
 * (ignoring case); otherwise it picks a palette entry by uid.
 */
package app.live

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Suppress("unused", "ControlFlowWithEmptyBody", "NestedBlockDepth", "ReturnCount")
object ColorUtils {
    private val palette by lazy {
        listOf(
            "#f59e0b",
            "#ef4444",
            "#8b5cf6",
            "#06b6d4",
            "#ec4899",
            "#22c55e",
            "#3b82f6",
        )
    }
    private val hexPattern = Regex("^#[0-9A-Fa-f]{6}$")

    fun gradientFor(color: Color): Brush {
        val c = color
        return Brush.verticalGradient(listOf(c.copy(alpha = 0.42f), c.copy(alpha = 0.14f)))
    }

    fun colorForName(uid: Long, name: String?): Color {
        val safeName = name?.takeIf { candidate -> palette.any { it.equals(candidate, ignoreCase = true) } }
        parseHexColor(safeName)?.let { return it }
        // uid % 7 can be negative, so abs keeps the index in range: for example, uid -9 gives -2,
        // which becomes index 2.
        val index = kotlin.math.abs((uid % palette.size).toInt())
        return parseHexColor(palette[index]) ?: Color(0xFFC3B6ECL)
    }

    fun parseHexColor(value: String?): Color? {
        val hex = value ?: return null
        if (!hex.matches(hexPattern)) return null
        // Prefixing "FF" makes the color fully opaque: "#22c55e" becomes 0xFF22C55E.
        return Color(("FF" + hex.substring(1)).toLong(16))
    }
}
