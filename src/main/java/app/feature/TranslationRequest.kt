/*
 * Holds one text's translation as Compose state, seeded from the shared TranslationAnnotator cache
 * under the language|text key. request() runs the translator in scope; a success fills both that
 * cache and translated, and a failure sets error.
 */
package app.feature

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Tek bir metnin çeviri isteği; sonuç dil|metin anahtarıyla ortak önbellekte tutulur.
class TranslationRequest(
    val text: String,
    val language: String,
    val scope: CoroutineScope,
    val translator: TranslateRequest,
) {
    val cacheKey: String = "$language|$text"

    val translated = mutableStateOf(TranslationAnnotator.translationCache[cacheKey])
    val loading = mutableStateOf(false)
    val error = mutableStateOf(false)

    // Çeviri ayrı bir coroutine'de yürür; metnin ilk 500 karakteri gönderilir.
    fun request() {
        // Calls made while a launch is still running are ignored, so each object has only one
        // translation in flight.
        if (loading.value) return
        loading.value = true
        error.value = false
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            val res = translator(text.take(500), language) as Result<String>
            res.onSuccess { out ->
                TranslationAnnotator.translationCache[cacheKey] = out
                translated.value = out
            }
            res.onFailure { error.value = true }
            loading.value = false
        }
    }
}
