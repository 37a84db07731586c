package app.room

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.palette.PaletteTheme

/**
 * A text button's label, [text] in the accent colour, as [TextButtonContent] draws its own: the confirm buttons that
 * ButtonComposable's kinds draw (LinkMenuItems.LINK_ITEM, PlayerMenuItems.TOGGLE_ITEM and ACTION_ITEM,
 * ButtonStyles.BUTTON_CONTENT, UiScreenConstants.EMPTY_CONTENT), whose labels exist nowhere.
 */
class ButtonLabel(val text: String) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content: @Composable () -> Unit = { Text(text, color = PaletteTheme.accent) }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 6)
        }
    }
}
