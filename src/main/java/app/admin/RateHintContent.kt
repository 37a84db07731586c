/*
 * Draws hint text for a rate input, as a composable lambda that a row-scoped button slot calls.
 * Kind 0 treats messages as a list of lines, or shows a default hint when the list is empty, then
 * adds at most one validation line. Any other kind treats messages as a single label whose color
 * depends on the two flags. messages is cast by kind, so the caller must pass a List for kind 0
 * and a String otherwise.
 */
package app.admin

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import app.login.invokeComposable
import app.palette.PaletteTheme

class RateHintContent(
    private val kind: Int,
    private val messages: Any,
    private val rateNotPositive: Boolean,
    private val rateInvalidFormat: Boolean,
) : (RowScope, Composer, Int) -> Unit {
    /** SwitchableComposable's order (a button's label of kind 1 over its flags). */
    constructor(messages: Any, rateNotPositive: Boolean, rateInvalidFormat: Boolean, kind: Int) : this(kind, messages, rateNotPositive, rateInvalidFormat)

    /** As a button's content, the block of a composable lambda. */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = invokeComposable(composer) { invoke(scope as Any) }

    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val rateMessages = messages as List<*>
                // With an empty list, the default hint appears and the loop below draws nothing.
                if (rateMessages.isEmpty()) {
                    Text(
                        "Değerleri sınırlar içinde gir.",
                        color = PaletteTheme.secondaryColor,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                val messageIterator = (messages as Iterable<*>).iterator()
                while (messageIterator.hasNext()) {
                    Text(
                        messageIterator.next() as String,
                        color = PaletteTheme.palette.hintText,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                when {
                    // Only the first true flag wins, so with both set only the not-positive
                    // message is drawn.
                    rateNotPositive -> Text(
                        "Kur 0'dan büyük olmalı.",
                        color = PaletteTheme.secondaryColor,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    rateInvalidFormat -> Text(
                        "Kur en fazla 4 basamak ve 4 ondalık olabilir (ör. 41,25).",
                        color = PaletteTheme.secondaryColor,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            else -> {
                Text(
                    messages as String,
                    color = when {
                        // If rateNotPositive is false, the text is muted whatever
                        // rateInvalidFormat is. If it is true with a format error, the text uses
                        // the secondary color. If it is true alone, the text uses the accent.
                        !rateNotPositive -> PaletteTheme.palette.mutedText
                        rateInvalidFormat -> PaletteTheme.secondaryColor
                        else -> PaletteTheme.accent
                    },
                )
            }
        }
    }
}
