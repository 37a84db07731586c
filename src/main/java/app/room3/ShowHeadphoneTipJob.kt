package app.room3

import V.O2_2
import localization.Translator

/** Kulaklık ipucunu gösterir. */
class ShowHeadphoneTipJob(
    private val tipController: O2_2
) {
    suspend operator fun invoke() {
        // The Turkish text goes through Translator before it is shown.
        tipController.b(
            Translator.translate("🎧 Kulaklıkla izlersen video sesi mikrofona karışmaz")
        )
    }
}
