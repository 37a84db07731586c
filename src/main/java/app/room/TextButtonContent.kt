package app.room

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.palette.PaletteTheme

/** Label content of a text button; [index] picks the label and its colour. */
class TextButtonContent(val index: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer is skipping: reuse the previous content
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Indices 3 and 5, and anything above 6 including DEFAULT_DISCARD, render the same
            // muted "Vazgeç" label.
            when (index) {
                0 -> label("İptal", PaletteTheme.palette.mutedColor, composer, 6)
                1 -> label("Yapıştır", PaletteTheme.accent, composer, 6)
                // This branch and index 6 pass 390 instead of 6 in the flags after composer. Keep
                // that value with the branch when moving or copying it.
                2 -> label("Video modunu kapat", PaletteTheme.secondaryColor, composer, 390)
                3 -> label("Vazgeç", PaletteTheme.palette.mutedColor, composer, 6)
                4 -> label("Gönder", PaletteTheme.accent, composer, 6)
                5 -> label("Vazgeç", PaletteTheme.palette.mutedColor, composer, 6)
                6 -> label("Kaldır", PaletteTheme.secondaryColor, composer, 390)
                else -> label("Vazgeç", PaletteTheme.palette.mutedColor, composer, 6)
            }
        }
    }

    private fun label(text: String, color: Color, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Text(text, color = color) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * Each constant's index must match its branch in invoke. The instances hold no state besides
     * index, so every call site can share one. The video menus' holders (LinkMenuItems, ModeMenuItems,
     * PlayerMenuItems) wrap them in pairs, in index order: link 0/1, mode 2/3, report 4/5, remove 6/7.
     */
    companion object {
        @JvmField
        val CANCEL = TextButtonContent(0)
        @JvmField
        val PASTE = TextButtonContent(1)
        @JvmField
        val CLOSE_VIDEO_MODE = TextButtonContent(2)
        @JvmField
        val DISCARD = TextButtonContent(3)
        @JvmField
        val SEND = TextButtonContent(4)
        @JvmField
        val DISMISS = TextButtonContent(5)
        @JvmField
        val REMOVE = TextButtonContent(6)
        @JvmField
        val DEFAULT_DISCARD = TextButtonContent(7)
    }
}
