/*
 * Keeps the chosen theme in Compose state and resolves it to a Palette through
 * ColorSchemes.getScheme on every palette-based read. A change made with setPaletteState therefore
 * shows on the next read, and composables reading it can recompose. Java callers use the Long
 * getters, which return packed values. Kotlin screens use the Color and Brush properties at the
 * end, which build PaletteColors from the same palette. When a palette has no accents,
 * ColorSchemes.onSurfaceLight and onSurfaceDark stand in, and the accent gradients use these
 * resolved values.
 */
package app.palette

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TileMode

object PaletteTheme {
    /**
     * Starts at AppTheme.LUCKY. Because it is a MutableState, Compose readers of any getter below
     * are tracked through it.
     */
    @JvmField
    val paletteState: MutableState<AppTheme> = mutableStateOf(AppTheme.LUCKY)

    /**
     * This and secondaryColor are fixed when the object initialises. They do not follow
     * paletteState.
     */
    val primaryColor: Color = color(argb(4282244247L))

    val secondaryColor: Color = color(argb(4294925434L))

    @JvmStatic
    fun getBackground(): Long {
        return getPalette().background
    }

    @JvmStatic
    fun getDiagonalBrush(): Brush {
        // Each packed Long is turned back into a Color through its ULong bits, then ordered accent
        // first and accent2 second.
        val colors = arrayOf(Color(getAccent().toULong()), Color(getAccent2().toULong()))
        val list = listOf(*colors)
        // Runs from the zero offset to the infinite offset
        return Brush.linearGradient(list, Offset.Zero, Offset.Infinite, TileMode.Clamp)
    }

    @JvmStatic
    val verticalBrush: Brush get() {
        // Builds a left-to-right gradient from the resolved accent to accent2, created anew on
        // each read.
        val colors = arrayOf(Color(getAccent().toULong()), Color(getAccent2().toULong()))
        return Brush.horizontalGradient(listOf(*colors))
    }

    @JvmStatic
    fun getSecondaryColor(): Long {
        // Returns the Color's ULong bits reinterpreted as a Long, so Java receives the same packed
        // value.
        return secondaryColor.value.toLong()
    }

    /** The warning colour as Java reads a colour, its packed value. */
    @JvmStatic
    fun getWarningColor(): Long = warning.value.toLong()

    @JvmStatic
    fun getDiamond(): Long {
        return getPalette().diamond
    }

    @JvmStatic
    fun getGoldBrush(): Brush {
        // Three fixed stops that are the same for every theme.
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

    @JvmStatic
    fun getAccentColor(): Long {
        // Only the TARZ theme picks the first value. Every other theme gets the second.
        return argb(if (paletteState.value == AppTheme.TARZ) 4294913325L else 4294913365L)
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
        // No caching: each call looks the scheme up again from the current paletteState value.
        return ColorSchemes.getScheme(paletteState.value)
    }

    @JvmStatic
    fun getAccent(): Long {
        val accent = getPalette().accent
        // A palette built with bit 0x200 in its defaults mask has no accent, so the fallback
        // applies.
        return if (accent != null) accent else ColorSchemes.onSurfaceLight
    }

    @JvmStatic
    fun getAccent2(): Long {
        val accent2 = getPalette().accent2
        return if (accent2 != null) accent2 else ColorSchemes.onSurfaceDark
    }

    @JvmStatic
    fun getPrimaryColor(): Long {
        return primaryColor.value.toLong()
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

    @JvmStatic
    val transitionBrush: Brush get() {
        // When gecis is set, its elements are read as Colors for a top-to-bottom gradient.
        // Otherwise a solid brush of the palette background is used.
        val gecis = getPalette().gecis
        return if (gecis != null) Brush.verticalGradient(gecis as List<Color>) else SolidColor(Color(getPalette().background.toULong()))
    }

    @JvmStatic
    fun setPaletteState(variant: AppTheme) {
        // Writing the state is what later reads and recompositions pick up.
        paletteState.value = variant
    }

    // The Kotlin screens read the theme as Compose colours under these names; Java uses the Long getters above.
    @get:JvmName("paletteColors")
    val palette: PaletteColors get() = PaletteColors(getPalette())
    /**
     * These aliases, and those below, all go through palette, which builds a new PaletteColors
     * from the current scheme on each read.
     */
    val colors: PaletteColors get() = palette
    val current: PaletteColors get() = palette
    val background: Color get() = palette.background
    val text: Color get() = palette.text
    val textColor: Color get() = palette.text
    val secondaryTextColor: Color get() = palette.muted
    val elevatedColor: Color get() = palette.surfaceHigh
    val accent: Color get() = palette.accent
    val accentColor: Color get() = palette.accent
    val primary: Color get() = palette.accent
    val cursorColor: Color get() = palette.accent
    val gradientStart: Color get() = palette.accent
    val accent2: Color get() = palette.accent2
    val gradientEnd: Color get() = palette.accent2
    val highlight: Color get() = palette.accent2
    /**
     * The accent at 16% alpha, so it follows the theme.
     */
    val selectionBackground: Color get() = palette.accent.copy(alpha = 0.16f)
    val danger: Color get() = secondaryColor
    val dangerColor: Color get() = secondaryColor
    val errorColor: Color get() = secondaryColor
    val likeColor: Color get() = secondaryColor
    val liveBadge: Color get() = secondaryColor
    /**
     * Success and warning are fixed colours, independent of the theme.
     */
    val success: Color get() = Color(0xFF22C55E)
    val successColor: Color get() = success
    val warning: Color get() = Color(0xFFF59E0B)
    val shadowColor: Color get() = Color.Black.copy(alpha = 0.25f)
    /**
     * These three brushes are all the diagonal accent gradient, rebuilt on each read.
     */
    val accentBrush: Brush get() = getDiagonalBrush()
    val accentGradient: Brush get() = getDiagonalBrush()
    val borderBrush: Brush get() = getDiagonalBrush()
    val horizontalBrush: Brush get() = verticalBrush
    fun colors(): PaletteColors = palette
    fun current(): PaletteColors = palette
    fun accent(): Color = accent
    fun highlight(): Color = highlight
    fun palette(): PaletteColors = palette
    fun scheme(): PaletteColors = palette
    fun primary(): Color = primary
    val secondary: Color get() = secondaryColor
    fun secondary(): Color = secondaryColor
    val error: Color get() = secondaryColor
    fun gold(): Color = palette.gold
    val positive: Color get() = success
    fun backgroundBrush(): Brush = transitionBrush
}
