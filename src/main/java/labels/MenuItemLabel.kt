package labels

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/**
 * A drop-down item's [label] as a composable body (app.admin.DropdownAndItemLambda kind 0, the showcase's destinations);
 * [kind] is R8's lambda kind, 12 the one its callers build.
 */
class MenuItemLabel(val label: String, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else app.login.invokeComposable(composer) { Text(label) }
    }
}
