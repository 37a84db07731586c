/*
 * Builds the inline translation part of an AnnotatedString and creates per-text translation
 * requests for Compose. appendTranslation reads a TranslationRequest's translated, loading and
 * error states to choose what to append. Its clickable link calls request() on that same object,
 * and the state changes that follow drive the next build. rememberTranslation ties each request to
 * the text, the current language and a composition-scoped coroutine scope.
 */
package app.feature

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.pelvalin.app.PelvaLinApp
import app.resources.Translations

/**
 * Metne satır içi çeviri bağlantısını ya da hazır çeviriyi ekler.
 */
object TranslationAnnotator {
    val translationCache = mutableMapOf<String, String>()

    /** Çeviri hazırsa alt satıra italik ekler; değilse "🌐 Çevir" bağlantısını ekler. */
    fun appendTranslation(
        b: AnnotatedString.Builder,
        tr: TranslationRequest,
        linkColor: Color,
    ) {
        val t = tr.translated.value
        if (t != null) {
            b.append("\n")
            val style =
                SpanStyle(
                    color = linkColor,
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Italic,
                )
            b.withStyle(style) { append("\uD83C\uDF10 $t") }
            return
        }
        // Loading is checked before error, so a retry in progress shows the ellipsis even after an
        // earlier failure.
        val label =
            when {
                tr.loading.value -> "\uD83C\uDF10 \u2026"
                tr.error.value -> "\uD83C\uDF10 ${Translations.translate("\u00c7eviri yap\u0131lamad\u0131")}"
                else -> "\uD83C\uDF10 ${Translations.translate("\u00c7evir")}"
            }
        // Two spaces separate the link from the text before it; unlike the ready case, no newline
        // is added.
        b.append("  ")
        val linkStyle =
            SpanStyle(
                color = linkColor.copy(alpha = 0.85f),
                fontSize = 11.sp,
            )
        val link =
            LinkAnnotation.Clickable(
                tag = "cevir",
                styles = TextLinkStyles(linkStyle),
                linkInteractionListener = LinkInteractionListener { tr.request() },
            )
        b.withLink(link) { append(label) }
    }
}

@Composable
fun rememberTranslation(metin: String): TranslationRequest {
    val context = LocalContext.current
    // Throws ClassCastException if the application context is not PelvaLinApp.
    val app = remember(context) { (context.applicationContext as PelvaLinApp).container }
    // The language is read on every composition, so switching it changes the remember key below.
    val dil = Translations.getCurrentLanguage()
    val scope = rememberCoroutineScope()
    // A new request is built whenever the text or language changes; kind 0 sends its calls through
    // the translate branch, with the container as source.
    return remember(metin, dil) { TranslationRequest(metin, dil, scope, TranslateRequest(0, app)) }
}
