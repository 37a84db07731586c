package app.room3

import androidx.compose.material3.SnackbarHostState
import app.resources.Translations

class SubmitRoomTitle(private val client: SnackbarHostState, private val title: String) {
    suspend operator fun invoke() {
        // The snackbar receives the translated text, not the raw title.
        val translated = Translations.translate(title)
        client.showSnackbar(translated)
    }
}
