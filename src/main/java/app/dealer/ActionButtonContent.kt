/*
 * Builds the label of a confirm button from kind, the busy flag of the given GoldExchangeState and
 * the emphasized flag, and draws it as one Text in the button row. Kinds 0 and 1 each have their
 * own pair of idle and busy texts, and every other kind value, negative or large, gets the third
 * pair.
 */
package app.dealer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.palette.PaletteTheme

/** Label of a confirm button; shows a progress text while the action is busy. */
class ActionButtonContent(
    private val kind: Int,
    private val state: GoldExchangeState,
    private val emphasized: Boolean,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        if (kind == 0) {
            // Each branch chooses its busy text while state.busy is true and its idle text
            // otherwise, using the flag as read when this composes.
            val text = if (state.busy) "Gönderiliyor…" else "Onayla ve gönder"
            // emphasized changes only the colour, theme accent versus the muted palette colour;
            // the text never depends on it.
            val accent = if (emphasized) PaletteTheme.accent else PaletteTheme.palette.muted
            Text(
                text = text,
                color = accent,
            )
        } else if (kind == 1) {
            val text = if (state.busy) "Çevriliyor…" else "Çevir"
            val accent = if (emphasized) PaletteTheme.accent else PaletteTheme.palette.muted
            Text(
                text = text,
                color = accent,
            )
        } else {
            val text = if (state.busy) "Aktarılıyor…" else "Onayla ve aktar"
            val accent = if (emphasized) PaletteTheme.accent else PaletteTheme.palette.muted
            Text(
                text = text,
                color = accent,
            )
        }
    }
}
