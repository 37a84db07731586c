/*
 * Shows a translated notice in a snackbar and suspends until the snackbar is dismissed.
 */
package app.room3

import androidx.compose.material3.SnackbarHostState
import app.resources.Translations

suspend fun musicDisabledToastJob(
    snackbarHostState: SnackbarHostState,
) {
    snackbarHostState.showSnackbar(Translations.translate("🎵 Video modunda müzik kapalı"))
    return Unit
}
