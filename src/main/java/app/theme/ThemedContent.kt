package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.palette.ColorSchemes

/** A panel's content (ScreenLayoutComposable; kind 2) drawn in the app's palette theme (ColorSchemes.ThemedContent). */
class ThemedContent(val content: ComposableLambda, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        ColorSchemes.ThemedContent(content, composer, 0)
    }
}
