/*
 * Converts between the packed Long colour values that Java code stores and Compose's Color,
 * TextStyle, Typography and ColorScheme types. Java passes a Long, and each function rebuilds the
 * Color by reading those bits as unsigned, does its work and, where a colour comes back, returns
 * the packed value as a Long again, so the bit pattern survives the round trip. The two scheme
 * builders take seventeen palette roles as Longs and hand them to Material 3's light or dark
 * defaults.
 */
package app.palette

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

// Plain-parameter bridges for ColorSchemes.java and PaletteTheme, which cannot name Color's mangled members.

fun argb(value: Long): Long = Color(value).value.toLong()

/**
 * Color.value is a ULong; toLong keeps the same 64 bits, so the result can sit beside palette
 * values and go back through the ULong conversions below.
 */
fun whiteColor(): Long = Color.White.value.toLong()

/**
 * Each channel comes back as a float in the colour space's component range, 0 to 1 for sRGB.
 */
fun red(color: Long): Float = Color(color.toULong()).red

fun green(color: Long): Float = Color(color.toULong()).green

fun blue(color: Long): Float = Color(color.toULong()).blue

/**
 * Keeps the argument order; a call with no colours gives an empty list.
 */
fun colorList(vararg colors: Long): List<Color> = colors.map { Color(it.toULong()) }
/** A packed colour boxed as the Color object a Java array of colours holds (Color.box-impl). */
fun boxColor(color: Long): Any = Color(color.toULong())

/**
 * The cast is unchecked, so null or anything other than a Color throws.
 */
fun colorValue(color: Any?): Long = (color as Color).value.toLong()

/**
 * Gives Color's own toString text, which lists the channels and colour space rather than a hex
 * code.
 */
fun colorString(color: Long): String = Color(color.toULong()).toString()

/**
 * copy leaves every other attribute of the style as it is.
 */
fun withFontWeight(style: TextStyle, fontWeight: FontWeight): TextStyle = style.copy(fontWeight = fontWeight)

/**
 * Arguments reach Typography by name, so this order need not match Typography's. Callers must
 * follow this order, because all fifteen are TextStyle and a swap still compiles.
 */
fun typographyOf(
    bodyLarge: TextStyle, bodyMedium: TextStyle, bodySmall: TextStyle,
    labelLarge: TextStyle, labelMedium: TextStyle, labelSmall: TextStyle,
    displayLarge: TextStyle, displayMedium: TextStyle, headlineLarge: TextStyle,
    titleLarge: TextStyle, titleMedium: TextStyle, titleSmall: TextStyle,
    displaySmall: TextStyle, headlineSmall: TextStyle, headlineMedium: TextStyle
): Typography = Typography(
    displayLarge = displayLarge, displayMedium = displayMedium, displaySmall = displaySmall,
    headlineLarge = headlineLarge, headlineMedium = headlineMedium, headlineSmall = headlineSmall,
    titleLarge = titleLarge, titleMedium = titleMedium, titleSmall = titleSmall,
    bodyLarge = bodyLarge, bodyMedium = bodyMedium, bodySmall = bodySmall,
    labelLarge = labelLarge, labelMedium = labelMedium, labelSmall = labelSmall
)

/**
 * Roles not passed here, such as onError or the container colours, keep lightColorScheme's
 * defaults.
 */
fun lightScheme(
    primary: Long, onPrimary: Long, secondary: Long, onSecondary: Long, tertiary: Long,
    background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long,
    onSurfaceVariant: Long, error: Long, outline: Long, surfaceContainer: Long,
    surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long
): ColorScheme = lightColorScheme(
    primary = Color(primary.toULong()), onPrimary = Color(onPrimary.toULong()),
    secondary = Color(secondary.toULong()), onSecondary = Color(onSecondary.toULong()),
    tertiary = Color(tertiary.toULong()), background = Color(background.toULong()),
    onBackground = Color(onBackground.toULong()), surface = Color(surface.toULong()),
    onSurface = Color(onSurface.toULong()), surfaceVariant = Color(surfaceVariant.toULong()),
    onSurfaceVariant = Color(onSurfaceVariant.toULong()), error = Color(error.toULong()),
    outline = Color(outline.toULong()), surfaceContainer = Color(surfaceContainer.toULong()),
    surfaceContainerHigh = Color(surfaceContainerHigh.toULong()),
    surfaceContainerHighest = Color(surfaceContainerHighest.toULong()),
    surfaceContainerLow = Color(surfaceContainerLow.toULong())
)

/** The palette roles over the dark tokens; surfaceTint follows primary. */
fun darkScheme(
    primary: Long, onPrimary: Long, secondary: Long, onSecondary: Long, tertiary: Long,
    background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long,
    onSurfaceVariant: Long, error: Long, outline: Long, surfaceContainer: Long,
    surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long
): ColorScheme = darkColorScheme(
    primary = Color(primary.toULong()), onPrimary = Color(onPrimary.toULong()),
    secondary = Color(secondary.toULong()), onSecondary = Color(onSecondary.toULong()),
    tertiary = Color(tertiary.toULong()), background = Color(background.toULong()),
    onBackground = Color(onBackground.toULong()), surface = Color(surface.toULong()),
    onSurface = Color(onSurface.toULong()), surfaceVariant = Color(surfaceVariant.toULong()),
    onSurfaceVariant = Color(onSurfaceVariant.toULong()), error = Color(error.toULong()),
    outline = Color(outline.toULong()), surfaceContainer = Color(surfaceContainer.toULong()),
    surfaceContainerHigh = Color(surfaceContainerHigh.toULong()),
    surfaceContainerHighest = Color(surfaceContainerHighest.toULong()),
    surfaceContainerLow = Color(surfaceContainerLow.toULong())
)
