package app.family

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.login.invokeComposable

/**
 * material3's DropdownMenuItem (R8's `V.n_2.b`) in the caller's composer: [text] a composable lambda; a set bit of
 * [default] (4 modifier, 32 enabled, 64 colors, 128 contentPadding) leaves that parameter at its default.
 */
@Suppress("UNCHECKED_CAST")
fun dropdownMenuItem(
    text: Any, onClick: () -> Unit, modifier: Modifier?, leadingIcon: (@Composable () -> Unit)?, trailingIcon: (@Composable () -> Unit)?,
    enabled: Boolean, colors: MenuItemColors?, contentPadding: PaddingValues?, interactionSource: MutableInteractionSource?,
    composer: Composer, changed: Int, default: Int,
) = invokeComposable(composer) {
    DropdownMenuItem(
        text as @Composable () -> Unit, onClick, if (default and 4 == 0) modifier!! else Modifier, leadingIcon, trailingIcon,
        if (default and 32 == 0) enabled else true, if (default and 64 == 0) colors!! else MenuDefaults.itemColors(),
        if (default and 128 == 0) contentPadding!! else MenuDefaults.DropdownMenuItemContentPadding, interactionSource,
    )
}
