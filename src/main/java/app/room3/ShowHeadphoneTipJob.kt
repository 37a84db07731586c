package app.room3

import androidx.compose.material3.SnackbarHostState
import app.resources.Translations

/** Kulaklık ipucunu gösterir. */
class ShowHeadphoneTipJob(
    private val tipController: SnackbarHostState
) {
    suspend operator fun invoke() {
        // The Turkish text goes through Translations before it is shown.
        tipController.showSnackbar(
            Translations.translate("🎧 Kulaklıkla izlersen video sesi mikrofona karışmaz")
        )
    }
}
