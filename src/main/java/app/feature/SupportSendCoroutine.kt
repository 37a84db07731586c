/*
 * Translates the message and shows it as a snackbar, suspending until the snackbar is dismissed.
 */
package app.feature

import androidx.compose.material3.SnackbarHostState
import app.resources.Translations

class SupportSendCoroutine(
    private val `$ctx_repository`: SnackbarHostState,
    private val `$message`: String,
)
{
	suspend operator fun invoke()
	{
		this.`$ctx_repository`.showSnackbar(Translations.translate(`$message`))
	}
}
