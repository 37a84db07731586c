package app.palette

import androidx.compose.ui.graphics.Color

/**
 * The current [Palette] as Compose colours, for the Kotlin screens (PaletteTheme.palette, .colors,
 * .current). Java reads the Long fields of PaletteTheme.getPalette() instead. The screens name one
 * colour role in several ways; each name below reads the one Palette field of that role.
 */
class PaletteColors(private val p: Palette) {
    val isLight: Boolean get() = p.isLight
    val isDark: Boolean get() = !p.isLight

    val background: Color get() = color(p.background)

    // text
    val text: Color get() = color(p.text)
    val textPrimary: Color get() = text
    val primaryText: Color get() = text
    val textColor: Color get() = text
    val titleColor: Color get() = text
    val bodyColor: Color get() = text
    val valueText: Color get() = text

    // secondary text, labels, hints and icons
    val muted: Color get() = color(p.muted)
    val mutedText: Color get() = muted
    val mutedColor: Color get() = muted
    /** The drag handle of a panel (ScreenLayoutComposable). */
    val handleColor: Color get() = muted
    val mutedTextColor: Color get() = muted
    val textMuted: Color get() = muted
    val textSecondary: Color get() = muted
    val secondaryText: Color get() = muted
    val secondary: Color get() = muted
    val secondaryColor: Color get() = muted
    val labelColor: Color get() = muted
    val labelText: Color get() = muted
    val hintText: Color get() = muted
    val subtleColor: Color get() = muted
    val subtext: Color get() = muted

    // cards, inputs and raised surfaces
    val surface: Color get() = color(p.surface)
    val readBackground: Color get() = surface
    val unreadBackground: Color get() = surfaceHigh
    val card: Color get() = surface
    val cardColor: Color get() = surface
    val cardBackground: Color get() = surface
    val input: Color get() = surface
    val sheet: Color get() = surface
    val panel: Color get() = surface
    val dialog: Color get() = surface
    val surfaceHigh: Color get() = color(p.surfaceHigh)
    val highlight: Color get() = surfaceHigh
    val cardAlt: Color get() = surfaceHigh

    // lines
    val outline: Color get() = color(p.outline)
    val border: Color get() = outline
    val divider: Color get() = outline
    val info: Color get() = Color(0xFF3B82F6)
    val online: Color get() = PaletteTheme.success
    val warning: Color get() = PaletteTheme.warning
    val alert: Color get() = PaletteTheme.danger

    // accent, with PaletteTheme's fallback for schemes without one
    val accent: Color get() = color(p.accent ?: ColorSchemes.onSurfaceLight)
    val accentColor: Color get() = accent
    val primary: Color get() = accent
    val primaryColor: Color get() = accent
    val badge: Color get() = accent
    val accent2: Color get() = color(p.accent2 ?: ColorSchemes.onSurfaceDark)
    val onAccent: Color get() = Color.White
    val onDarkPrimary: Color get() = Color.White
    val onDarkMuted: Color get() = Color.White.copy(alpha = 0.7f)

    val gold: Color get() = color(p.gold)
    val coin: Color get() = gold
    val diamond: Color get() = color(p.diamond)
}

/** A colour stored the way ColorSchemes and Palette store them (Color's packed value). */
internal fun color(value: Long): Color = Color(value.toULong())
