package app.cylara.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.composableAs
import app.login.invokeComposable

/**
 * Written from its caller, the home's room list (app.admin.RoomListItems): one of the list's sections, the ranking
 * header or the second banner ([content], a composable lambda), as an item between the room rows; [kind] is the place
 * it stands in (0-1 the collapsed list, 2-4 the squares).
 */
class SectionContent(private val content: Any?, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = invokeComposable(composer) {
        Box(Modifier.padding(vertical = 4.dp)) { composableAs<@Composable () -> Unit>(content)() }
    }
}
