package app.feature

import V.O2_2
import app.resources.Translations

class SupportSendCoroutine(
    private val `$ctx_repository`: O2_2,
    private val `$message`: String,
)
{
	suspend operator fun invoke()
	{
		// The message is translated before it is handed to the repository.
		this.`$ctx_repository`.b(Translations.translate(`$message`))
	}
}
