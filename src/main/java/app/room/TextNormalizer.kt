package app.room

import java.text.Normalizer

/** Normalizes a typed text for a text field's first value (TextToastAction kind 0): trimmed, in NFC; null when nothing is left. */
object TextNormalizer {
    @JvmStatic
    fun normalize(text: String): String? = Normalizer.normalize(text.trim(), Normalizer.Form.NFC).ifEmpty { null }
}
