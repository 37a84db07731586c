/*
 * Renders one fixed text label for a dialog button or list item, choosing the label, its color
 * and, in one case, its style and padding from the index the instance was built with. The
 * companion holds one shared instance per index. Each instance is passed wherever a content lambda
 * taking a receiver, a Composer and an int is expected. On every invocation the code first checks
 * whether composition may skip this content, and calls DisplayText with the composer only if it
 * does not skip.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.family

import androidx.compose.foundation.layout.padding
import app.login.ComposeCalls
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.notifications.DisplayText
import app.palette.PaletteTheme

/**
 * Text content for dialog buttons and list items, selected by [index].
 */
class DialogButtonContent(val index: Int) : Function3<Any, Composer, Int, Unit> {
    /**
     * One preallocated instance per index from 0 to 8, so the same object can be reused wherever a
     * given label is needed. Index 8 has no branch of its own and reaches the else branch of
     * invoke.
     */
    companion object {
        /**
         * Index 0 draws its label in the accent color.
         */
        @JvmField val gemsButton = DialogButtonContent(0)
        @JvmField val okButton = DialogButtonContent(1)
        /**
         * Index 2 is the only label drawn with the secondary color.
         */
        @JvmField val banButton = DialogButtonContent(2)
        /**
         * Indexes 3 and 5 render identical text in the same muted color, but they exist as two
         * separate instances.
         */
        @JvmField val cancelButton = DialogButtonContent(3)
        @JvmField val sendButton = DialogButtonContent(4)
        @JvmField val cancelDialogButton = DialogButtonContent(5)
        /**
         * Index 6 differs from every other index: it adds vertical padding and a body text style
         * (see its branch in invoke).
         */
        @JvmField val firstCommentItem = DialogButtonContent(6)
        @JvmField val closeButton = DialogButtonContent(7)
        @JvmField val greatButton = DialogButtonContent(8)
    }

    /**
     * scope is never read, so every branch renders the same content whatever receiver it is given.
     * The int argument is only tested against 0x11 before drawing.
     */
    override fun invoke(scope: Any, composer: Composer, intValue: Int) {
        // The index picks a branch. Any value outside 0 to 7, including 8, negative numbers and
        // numbers above 8, falls to the else branch and draws the last label.
        when (index) {
            0 -> {
                // This skip test is repeated in every branch. With intValue 16, 16 and 0x11 is 16,
                // so if the composer reports it may skip, skipToGroupEnd keeps what was drawn
                // before. With intValue 17 or 0, the result is 17 or 0, and the label is always
                // drawn.
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In the plain branches only the text, the color and the composer vary. Every
                    // other argument, including the trailing ints, is the same across those
                    // branches.
                    DisplayText(
                        "Elmas yükle",
                        null,
                        PaletteTheme.accent,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131066
                    )
                }
            }

            // Identical to branch 0 apart from the text; both use the accent color.
            1 -> {
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    DisplayText(
                        "Tamam",
                        null,
                        PaletteTheme.accent,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131066
                    )
                }
            }

            // Uses PaletteTheme.secondaryColor rather than the accent or muted colors that the
            // other branches use.
            2 -> {
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    DisplayText(
                        "Banla",
                        null,
                        PaletteTheme.secondaryColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131066
                    )
                }
            }

            // Uses the muted color from PaletteTheme.palette, matching branches 5 and 7.
            3 -> {
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    DisplayText(
                        "Vazgeç",
                        null,
                        PaletteTheme.palette.mutedText,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131066
                    )
                }
            }

            // Uses the accent color, like branches 0 and 1 and the else branch.
            4 -> {
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    DisplayText(
                        "Gönder",
                        null,
                        PaletteTheme.accent,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131066
                    )
                }
            }

            // Identical in text and color to branch 3.
            5 -> {
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    DisplayText(
                        "Vazgeç",
                        null,
                        PaletteTheme.palette.mutedText,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131066
                    )
                }
            }

            // The only branch that reads theme values during composition and passes a modifier and
            // a style instead of nulls.
            6 -> {
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both the color and the style are read inside the else arm, so they are
                    // computed only on passes that actually draw.
                    val color = PaletteTheme.palette.mutedText
                    // The typography comes from the composition local through composer.consume, so
                    // the style follows whatever typography the surrounding theme provides.
                    // bodyMedium is the entry used.
                    val style = composer.consume(ComposeCalls.localTypography()).bodyMedium
                    // This is the only call that passes a non-null modifier and style, and its
                    // trailing int arguments differ from every other branch.
                    DisplayText(
                        "İlk yorumu sen yaz",
                        Modifier.padding(vertical = 12.dp),
                        color,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        54,
                        0,
                        65528
                    )
                }
            }

            // Uses the muted color, like branches 3 and 5.
            7 -> {
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    DisplayText(
                        "Kapat",
                        null,
                        PaletteTheme.palette.mutedText,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131066
                    )
                }
            }

            else -> {
                // Reached for index 8 and for any index not matched above, so an out-of-range
                // index still draws this label in the accent color.
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    DisplayText(
                        "Harika",
                        null,
                        PaletteTheme.accent,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131066
                    )
                }
            }
        }
    }
}
