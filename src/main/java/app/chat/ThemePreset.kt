package app.chat

/**
 * One of the messenger's colour themes ([themes], chosen by [MessengerTheme.paletteIndex]): its
 * header gradient, the screen's background gradient, two accents, the accent text colour, whether
 * it is dark, the card colour of a dark theme and the two text colours. Colours are 0xAARRGGBB.
 */
data class ThemePreset(
    val name: String,
    val headerStart: Long,
    val headerMid: Long,
    val headerEnd: Long,
    val gradientStart: Long,
    val gradientEnd: Long,
    val primary: Long,
    val secondary: Long,
    val accentText: Long,
    val isDark: Boolean,
    val darkSurface: Long,
    val bodyText: Long,
    val mutedText: Long,
)
