package app.room

import app.palette.PaletteTheme

/** Label content of a text button; [index] picks the label and its colour. */
class TextButtonContent(val index: Int) : Function3<D.x0_2, Z.m_2, Int, Unit> {
    override fun invoke(scope: D.x0_2, composer: Z.m_2, changed: Int) {
        // Nothing changed and the composer is skipping: reuse the previous content
        if ((changed and 0x11) == 16 && (composer as Z.r_2).D()) {
            composer.V()
        } else {
            // Indices 3 and 5, and anything above 6 including DEFAULT_DISCARD, render the same
            // muted "Vazgeç" label.
            when (index) {
                0 -> g1.v_2.h(
                    "İptal", null, PaletteTheme.palette.mutedColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066
                )
                1 -> g1.v_2.h(
                    "Yapıştır", null, PaletteTheme.accent, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066
                )
                // This branch and index 6 pass 390 instead of 6 in the flags after composer. Keep
                // that value with the branch when moving or copying it.
                2 -> g1.v_2.h(
                    "Video modunu kapat", null, PaletteTheme.secondaryColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066
                )
                3 -> g1.v_2.h(
                    "Vazgeç", null, PaletteTheme.palette.mutedColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066
                )
                4 -> g1.v_2.h(
                    "Gönder", null, PaletteTheme.accent, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066
                )
                5 -> g1.v_2.h(
                    "Vazgeç", null, PaletteTheme.palette.mutedColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066
                )
                6 -> g1.v_2.h(
                    "Kaldır", null, PaletteTheme.secondaryColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066
                )
                else -> g1.v_2.h(
                    "Vazgeç", null, PaletteTheme.palette.mutedColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066
                )
            }
        }
    }

    /**
     * Each constant's index must match its branch in invoke. The instances hold no state besides
     * index, so every call site can share one.
     */
    companion object {
        val CANCEL = TextButtonContent(0)
        val PASTE = TextButtonContent(1)
        val CLOSE_VIDEO_MODE = TextButtonContent(2)
        val DISCARD = TextButtonContent(3)
        val SEND = TextButtonContent(4)
        val DISMISS = TextButtonContent(5)
        val REMOVE = TextButtonContent(6)
        val DEFAULT_DISCARD = TextButtonContent(7)
    }
}
