/*
 * Supplies the messenger's colors and gradients from one preset in themes, chosen by a Compose
 * snapshot index. Every property is a getter that rebuilds its value from currentPalette on each
 * read, so composables that read them recompose when paletteIndex changes. Most getters branch on
 * isDark. loadSavedTheme restores the stored index from shared preferences on its first call only.
 */
package app.chat

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object MessengerTheme {
    /**
     * Set before the preferences are read. Once it is true, every later loadSavedTheme call
     * returns early, even with another Context.
     */
    var initialized = false

    /**
     * Holds 0, the first preset, until loadSavedTheme runs. Writing a new value here is not saved
     * to preferences.
     */
    @JvmField
    val paletteIndex = mutableStateOf(0)

    init {
        // Sonucu kullanılmayan renk çiftleri.
        listOf(Color(0xFF9CEBA0), Color(0xFF2F9E44))
        listOf(Color(0xFFFFD98A), Color(0xFFE08A00))
        listOf(Color(0xFFF3A5A5), Color(0xFFC0392B))
    }

    /**
     * Three stops spread evenly from top to bottom.
     */
    val headerGradient: Brush
        get() = Brush.verticalGradient(
            listOf(
                Color(currentPalette.headerStart),
                Color(currentPalette.headerMid),
                Color(currentPalette.headerEnd)
            )
        )

    val accentGradient: Brush
        get() = if (currentPalette.isDark) {
            Brush.verticalGradient(listOf(Color(currentPalette.primary), Color(currentPalette.secondary)))
        } else {
            Brush.verticalGradient(listOf(Color.White, Color(currentPalette.primary)))
        }

    /**
     * In light palettes, primary at 45% alpha is blended over white into an opaque tint. Each
     * channel becomes 0.45·p + 0.55·255, so a primary channel of 0 gives about 140.
     */
    val accentColor: Color
        get() = if (currentPalette.isDark) {
            Color(currentPalette.darkSurface)
        } else {
            Color(currentPalette.primary).copy(alpha = 0.45f).compositeOver(Color.White)
        }

    /**
     * In dark palettes, the lower stop blends darkSurface at 85% over gradientEnd.
     */
    val bubbleGradient: Brush
        get() = if (currentPalette.isDark) {
            Brush.verticalGradient(
                listOf(
                    Color(currentPalette.darkSurface),
                    Color(currentPalette.darkSurface).copy(alpha = 0.85f).compositeOver(Color(currentPalette.gradientEnd))
                )
            )
        } else {
            val white = Color.White
            Brush.verticalGradient(
                listOf(white, Color(currentPalette.primary).copy(alpha = 0.6f).compositeOver(white))
            )
        }

    val secondaryColor: Color
        get() = Color(currentPalette.secondary)

    val subtitleColor: Color
        get() = Color(currentPalette.mutedText)

    /**
     * Clamps the index into range. For example, with three presets an index of 7 picks preset 2,
     * and -1 picks preset 0.
     */
    val currentPalette: ThemePreset
        get() = themes[paletteIndex.value.coerceIn(0, themes.lastIndex)]

    val outgoingGradient: Brush
        get() = if (currentPalette.isDark) {
            Brush.verticalGradient(listOf(Color(currentPalette.darkSurface), Color(currentPalette.darkSurface)))
        } else {
            // The light branch uses fixed colors and ignores the palette.
            Brush.verticalGradient(listOf(Color(0xFFFFFEF0), Color(0xFFFFF0A8)))
        }

    val iconColor: Color
        get() = Color(if (currentPalette.isDark) currentPalette.secondary else 0xFFD6C66A)

    val incomingGradient: Brush
        get() = if (currentPalette.isDark) {
            Brush.verticalGradient(listOf(Color(currentPalette.darkSurface), Color(currentPalette.primary)))
        } else {
            Brush.verticalGradient(
                listOf(
                    Color(currentPalette.gradientEnd),
                    Color(currentPalette.primary).copy(alpha = 0.75f).compositeOver(Color.White)
                )
            )
        }

    val titleColor: Color
        get() = Color(currentPalette.bodyText)

    val subtleColor: Color
        get() = Color(currentPalette.accentText)

    val containerColor: Color
        get() = if (currentPalette.isDark) Color(currentPalette.darkSurface) else Color.White

    /** Kayıtlı renk temasını bir kez okur. */
    fun loadSavedTheme(ctx: Context) {
        // This guard makes the method a one-time call per process unless initialized is reset.
        if (initialized) return
        initialized = true
        // Mode 0 is Context.MODE_PRIVATE. If the key is missing, the index is 0. A stored value
        // outside the range is clamped in the same way as currentPalette.
        paletteIndex.value = ctx.getSharedPreferences("tarz_messenger", 0).getInt("renk", 0)
            .coerceIn(0, themes.lastIndex)
    }
}
