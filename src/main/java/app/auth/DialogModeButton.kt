/*
 * Builds the label content for a dialog text button as a row-scoped composable lambda. The variant
 * picks one of four label pairs, and the lambda reads the palette only when it is composed.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.palette.PaletteTheme

/** Text button label; [variant] picks the label pair, [updating] the first label of it, [highlighted] the colour. */
fun DialogModeButton(variant: Int, updating: Boolean, highlighted: Boolean): @Composable RowScope.() -> Unit = {
    when (variant) {
        // Variants 0 and 1 show the same text while updating, so they differ only when updating is
        // false.
        0 -> Text(
            text = if (updating) "Koltuklar\u0131 g\u00fcncelle" else "Tarzika modunu a\u00e7",
            color = if (highlighted) PaletteTheme.accent() else PaletteTheme.colors().text,
        )
        1 -> Text(
            text = if (updating) "Koltuklar\u0131 g\u00fcncelle" else "Video modunu a\u00e7",
            color = if (highlighted) PaletteTheme.accent() else PaletteTheme.colors().text,
        )
        // Variant 2 and the else branch share the progress text. Every value outside 0..2,
        // including negatives, falls to else, which uses the danger colour instead of the accent
        // when highlighted.
        2 -> Text(
            text = if (updating) "Kaydediliyor\u2026" else "Kaydet",
            color = if (highlighted) PaletteTheme.accent() else PaletteTheme.colors().text,
        )
        else -> Text(
            text = if (updating) "Kaydediliyor\u2026" else "D\u00fc\u015f\u00fcr",
            color = if (highlighted) PaletteTheme.danger else PaletteTheme.colors().text,
        )
    }
}
