package app.palette

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TileMode

/**
 * Every getter reads paletteState on each call, so a setPaletteState change shows up on the next
 * read without any other refresh.
 */
object PaletteTheme {
    @JvmField
    val paletteState: MutableState<AppTheme> = mutableStateOf(AppTheme.LUCKY)

    @JvmField
    val primaryColor: Long = argb(4282244247L)

    @JvmField
    val secondaryColor: Long = argb(4294925434L)

    @JvmStatic
    fun getBackground(): Long {
        return getPalette().background
    }

    @JvmStatic
    fun getDiagonalBrush(): Brush {
        val colors = arrayOf(Color(getAccent().toULong()), Color(getAccent2().toULong()))
        val list = listOf(*colors)
        // Runs from the zero offset to the infinite offset
        return Brush.linearGradient(list, Offset.Zero, Offset.Infinite, TileMode.Clamp)
    }

    @JvmStatic
    fun getVerticalBrush(): Brush {
        val colors = arrayOf(Color(getAccent().toULong()), Color(getAccent2().toULong()))
        return Brush.horizontalGradient(listOf(*colors))
    }

    @JvmStatic
    fun getSecondaryColor(): Long {
        return secondaryColor
    }

    @JvmStatic
    fun getDiamond(): Long {
        return getPalette().diamond
    }

    @JvmStatic
    fun getGoldBrush(): Brush {
        val colors = arrayOf(
            Color(argb(4294959242L).toULong()),
            Color(argb(4294951495L).toULong()),
            Color(argb(4294942531L).toULong())
        )
        return Brush.horizontalGradient(listOf(*colors))
    }

    @JvmStatic
    fun getGold(): Long {
        return getPalette().gold
    }

    /**
     * Only TARZ gets a different accent here; every other variant shares the same value.
     */
    @JvmStatic
    fun getAccentColor(): Long {
        return argb(if (paletteState.value as AppTheme == AppTheme.TARZ) 4294913325L else 4294913365L)
    }

    @JvmStatic
    fun getMuted(): Long {
        return getPalette().muted
    }

    @JvmStatic
    fun getOutline(): Long {
        return getPalette().outline
    }

    @JvmStatic
    fun getPalette(): Palette {
        return ColorSchemes.getScheme(paletteState.value as AppTheme)
    }

    /**
     * Schemes without their own accent fall back to the shared default, so both gradient brushes
     * always have two colors.
     */
    @JvmStatic
    fun getAccent(): Long {
        val accent = getPalette().accent
        return if (accent != null) accent else ColorSchemes.onSurfaceLight
    }

    @JvmStatic
    fun getAccent2(): Long {
        val accent2 = getPalette().accent2
        return if (accent2 != null) accent2 else ColorSchemes.onSurfaceDark
    }

    @JvmStatic
    fun getPrimaryColor(): Long {
        return primaryColor
    }

    @JvmStatic
    fun getSurface(): Long {
        return getPalette().surface
    }

    @JvmStatic
    fun getSurfaceHigh(): Long {
        return getPalette().surfaceHigh
    }

    @JvmStatic
    fun getText(): Long {
        return getPalette().text
    }

    /**
     * Schemes with a gecis list get a gradient. All others get a solid fill of their background
     * color.
     */
    @JvmStatic
    fun getTransitionBrush(): Brush {
        val gecis = getPalette().gecis
        return if (gecis != null) Brush.verticalGradient(gecis as List<Color>) else SolidColor(Color(getPalette().background.toULong()))
    }

    @JvmStatic
    fun setPaletteState(variant: AppTheme) {
        paletteState.value = variant
    }
}
