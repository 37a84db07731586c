/*
 * Shows a snackbar with a fixed message passed through Translations.translate, suspending until
 * showSnackbar returns.
 */
package app.room3

import androidx.compose.material3.SnackbarHostState
import app.resources.Translations

internal class DisableMusicInVideoMode(
    private val snackbarHost: SnackbarHostState,
) {

    suspend operator fun invoke() {
        val message = Translations.translate("🎵 Video modunda müzik kapalı")
        snackbarHost.showSnackbar(message)
    }
}
