package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.login.invokeComposable
import app.palette.PaletteTheme

/**
 * Fixed text button labels. Each is a plain three-argument function (scope, composer, changed), as
 * ComposableSingletons2 wraps them in a ComposableLambdaImpl, which can't call a composable lambda as a Function3.
 */
object DialogButton {
    /**
     * Always drawn in the danger colour, whatever the state.
     */
    val closeMode: (RowScope, Composer, Int) -> Unit = { _, composer, _ -> invokeComposable(composer) {
        Text(text = "Tarzika modunu kapat", color = PaletteTheme.danger)
    } }

    /**
     * Uses the plain text colour, with no highlight.
     */
    val cancel: (RowScope, Composer, Int) -> Unit = { _, composer, _ -> invokeComposable(composer) {
        Text(text = "Vazge\u00e7", color = PaletteTheme.colors().text)
    } }
}
