/*
 * Returns a default value chosen by an integer kind fixed at construction. Most kinds return a new
 * Compose state holder with a fixed starting value, or null, Unit or a constant. Kind 7 builds a
 * list of theme color codes, kind 16 throws, and kind 17 emits on the app event bus before
 * returning Unit. Any kind not listed returns Unit.
 */
package app.family

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.social2.ErrorEventBus as AppEvents
import app.palette.AppTheme
import app.palette.ColorSchemes
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

class DefaultValueProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return mutableStateOf(0.75f)
            // Kind 1 was rememberSaveableStateHolder's factory (DefaultValueProviderRuntime.kt).
            2 -> return null
            3 -> return Unit
            4 -> return null
            5 -> return null
            6 -> return mutableIntStateOf(0)
            7 -> {
                // One hex code per selectable theme; the secondary color is taken when the primary one is already in the set
                val colors = LinkedHashSet<String>()
                // Themes that share a primary color fall back to their secondary color. If that is
                // taken too, the theme adds nothing, so the list can be shorter than the theme
                // list.
                for (theme in AppTheme.secilebilirler) {
                    val palette = theme.palette()
                    // A scheme without its own accents takes the shared defaults, as PaletteTheme.getAccent does.
                    val primary = Color((palette.accent ?: ColorSchemes.onSurfaceLight).toULong())
                    val secondary = Color((palette.accent2 ?: ColorSchemes.onSurfaceDark).toULong())
                    // Masking with 0xFFFFFF drops the alpha byte, so 0xFF112233 formats as
                    // "#112233". Locale.ROOT keeps the output independent of the device locale.
                    if (!colors.add(String.format(Locale.ROOT, "#%06X", primary.toArgb() and 0xFFFFFF))) {
                        colors.add(String.format(Locale.ROOT, "#%06X", secondary.toArgb() and 0xFFFFFF))
                    }
                }
                // The LinkedHashSet keeps insertion order, so the list follows the theme order.
                return colors.toList()
            }
            8 -> return mutableStateOf(null)
            9 -> return mutableIntStateOf(0)
            10 -> return 5
            11 -> return onboarding.OnboardingPages.pages.size
            12 -> return Unit
            13 -> return mutableStateOf("")
            14 -> return mutableStateOf(false)
            15 -> return mutableStateOf("oa")
            // This kind has no usable default, so reading it fails at once.
            16 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            17 -> {
                // The bus emission happens each time this default is read.
                AppEvents.events.tryEmit(Unit)
                return Unit
            }
            18 -> return mutableIntStateOf(0)
            19 -> return mutableStateOf(false)
            20 -> return mutableStateOf(false)
            21 -> return null
            22 -> return mutableIntStateOf(0)
            23 -> return null
            24 -> return Unit
            25 -> return mutableStateOf(false)
            26 -> return mutableStateOf(false)
            27 -> return mutableStateOf(false)
            28 -> return mutableStateOf(false)
            else -> {
                return Unit
            }
        }
    }
}
