package app.room3

import V.O2_2
import app.resources.Translations

class SubmitRoomTitle(private val client: O2_2, private val title: String) {
    suspend operator fun invoke() {
        // O2_2.b receives the translated text, not the raw title.
        val translated = Translations.translate(title)
        O2_2.b(client, translated)
    }
}
