package app.admin

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.palette.PaletteTheme

/*
 * The slot lambdas of the admin's shared text-style holders (LambdaConstants, ComposableStyles,
 * ComposableConstants wrap them in ComposableLambdaImpl): nothing gives their texts, so each shows the
 * plain word of its name in its style.
 */

/** A slot's content run with the composer the holder hands it ([kind] picks the slot). */
private fun runSlot(content: @Composable () -> Unit, composer: Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** LambdaConstants' title, body, caption and hint texts, and ComposableStyles' light and dark ones. */
class ComposableLambdaSource private constructor(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runSlot(
        when (kind) {
            0 -> { { Text("Başlık", style = MaterialTheme.typography.titleMedium) } }
            1 -> { { Text("Gövde", style = MaterialTheme.typography.bodyMedium) } }
            2 -> { { Text("Alt yazı", style = MaterialTheme.typography.labelSmall) } }
            3 -> { { Text("İpucu", color = PaletteTheme.palette.mutedText, style = MaterialTheme.typography.bodySmall) } }
            4 -> { { Text("Açık", color = PaletteTheme.palette.text) } }
            5 -> { { Text("Koyu", color = PaletteTheme.palette.background) } }
            else -> { { Text(sharedWords[kind - 6], color = PaletteTheme.palette.text) } }
        },
        composer, changed,
    )

    companion object {
        @JvmField val lambdaTitle = ComposableLambdaSource(0)
        @JvmField val lambdaBody = ComposableLambdaSource(1)
        @JvmField val lambdaCaption = ComposableLambdaSource(2)
        @JvmField val lambdaHint = ComposableLambdaSource(3)
        @JvmField val stylesLight = ComposableLambdaSource(4)
        @JvmField val stylesDark = ComposableLambdaSource(5)
        // SharedLambdas' slots: the body, caption and hint above, the rest the plain words of sharedWords.
        @JvmField val sharedBody = lambdaBody
        @JvmField val sharedCaption = lambdaCaption
        @JvmField val sharedHint = lambdaHint
        @JvmField val sharedLabel = ComposableLambdaSource(6)
        @JvmField val sharedButton = ComposableLambdaSource(7)
        @JvmField val sharedChip = ComposableLambdaSource(8)
        @JvmField val sharedTab = ComposableLambdaSource(9)
        @JvmField val sharedBadge = ComposableLambdaSource(10)
        @JvmField val sharedOverline = ComposableLambdaSource(11)
        @JvmField val sharedDivider = ComposableLambdaSource(12)
        @JvmField val sharedFooter = ComposableLambdaSource(13)
        private val sharedWords = listOf("Etiket", "Düğme", "Çip", "Sekme", "Rozet", "Üst yazı", "Ayraç", "Alt bilgi")
    }
}

/** ComposableConstants' default and accent texts, and ComposableStyles' bold one. */
class ComposableLambdaSourceTwo private constructor(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runSlot(
        when (kind) {
            0 -> { { Text("Varsayılan") } }
            1 -> { { Text("Vurgu", color = PaletteTheme.palette.accentColor) } }
            2 -> { { Text("Kalın", fontWeight = FontWeight.Bold) } }
            else -> { { Text("Başlık", style = MaterialTheme.typography.titleMedium) } }
        },
        composer, changed,
    )

    companion object {
        @JvmField val constantsDefault = ComposableLambdaSourceTwo(0)
        @JvmField val constantsAccent = ComposableLambdaSourceTwo(1)
        @JvmField val stylesBold = ComposableLambdaSourceTwo(2)
        /** SharedLambdas' title slot. */
        @JvmField val sharedTitle = ComposableLambdaSourceTwo(3)
    }
}
