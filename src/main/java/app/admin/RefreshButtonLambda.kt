/*
 * Draws a refresh button's label inside a Compose row: "Yükleniyor…" while the admin state reports
 * loading, otherwise "Yenile", in the palette's accent colour. Compose calls the instance with the
 * row scope, the current Composer and a changed-bits value. Each call first decides whether to
 * emit the text or skip the group, then picks the label from state.loading as read during that
 * call. The variant field only picks a branch of the when, and every branch holds the same code.
 */
package app.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.notifications.DisplayText
import app.palette.PaletteTheme

/**
 * state is read only for its loading flag; variant is fixed at construction and only selects which
 * of the identical branches runs.
 */
class RefreshButtonLambda(
    private val state: AdminState,
    private val variant: Int,
) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * Only the 0x11 bits of changed are tested, so its other bits never affect whether the label
     * is drawn.
     */
    override operator fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // Any variant, including values above 5 that fall to else, gives the same output, so
        // editing one branch alone would make buttons built with different variants diverge.
        when (this.variant) {
            0 -> {
                val dirty = changed
                // Kotlin infix operators bind left to right, so this is (changed and 0x11) xor 16.
                // With changed = 0x10 the result is 0, so drawing depends on D(). With changed =
                // 0x11 the result is 1, so the text is drawn. skipping is read only in the first
                // case.
                if ((dirty and 0x11 xor 16) != 0 || composer.skipping.not()) {
                    // With changed = 0, (0 and 0x11) xor 16 is 16, so the text is drawn without
                    // asking the Composer whether it may skip; the label follows the loading flag
                    // as it is at the time of the call.
                    DisplayText(
                        if (this.state.loading) "Yükleniyor…" else "Yenile",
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
                        0,
                        0,
                        0x0001FFFA,
                    )
                } else {
                    // Reached only when the masked bits equal exactly 0x10 and the Composer
                    // reports it is skipping; the group is skipped and the label emitted earlier
                    // stays in place.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val dirty = changed
                // Same test as in branch 0: the label is drawn unless (changed and 0x11) is
                // exactly 0x10 and the Composer is skipping.
                if ((dirty and 0x11 xor 16) != 0 || composer.skipping.not()) {
                    DisplayText(
                        if (this.state.loading) "Yükleniyor…" else "Yenile",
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
                        0,
                        0,
                        0x0001FFFA,
                    )
                } else {
                    // Skipping keeps the earlier label, so a change of the loading flag shows only
                    // through a call that does not skip.
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val dirty = changed
                // Branch 2 repeats branch 0 word for word, DisplayText arguments included.
                if ((dirty and 0x11 xor 16) != 0 || composer.skipping.not()) {
                    DisplayText(
                        if (this.state.loading) "Yükleniyor…" else "Yenile",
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
                        0,
                        0,
                        0x0001FFFA,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val dirty = changed
                // DisplayText gets the composer after seventeen leading arguments, followed by
                // three trailing ints passed unchanged.
                if ((dirty and 0x11 xor 16) != 0 || composer.skipping.not()) {
                    DisplayText(
                        if (this.state.loading) "Yükleniyor…" else "Yenile",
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
                        0,
                        0,
                        0x0001FFFA,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val dirty = changed
                // Here changed = 0x01 gives 1 xor 16 = 17, not zero, so the text is drawn.
                if ((dirty and 0x11 xor 16) != 0 || composer.skipping.not()) {
                    DisplayText(
                        if (this.state.loading) "Yükleniyor…" else "Yenile",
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
                        0,
                        0,
                        0x0001FFFA,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                val dirty = changed
                // Here changed = 0x30 masks to 0x10, and 0x10 xor 16 = 0, so the 0x20 bit is
                // ignored and drawing rests only on composer.skipping.
                if ((dirty and 0x11 xor 16) != 0 || composer.skipping.not()) {
                    DisplayText(
                        if (this.state.loading) "Yükleniyor…" else "Yenile",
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
                        0,
                        0,
                        0x0001FFFA,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val dirty = changed
                // Any variant outside 0 to 5, negative ones included, lands here and behaves the
                // same as the numbered branches.
                if ((dirty and 0x11 xor 16) != 0 || composer.skipping.not()) {
                    DisplayText(
                        if (this.state.loading) "Yükleniyor…" else "Yenile",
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
                        0,
                        0,
                        0x0001FFFA,
                    )
                } else {
                    // As on every other skip path in this method, the previous output is kept
                    // instead of redrawn.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
