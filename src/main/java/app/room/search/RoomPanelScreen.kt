package app.room.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.login.invokeComposable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A panel's one action under its [title] (the first commit's ScreenContent kind 3: a guest's "Üye ol"). */
@Composable
fun RoomPanelScreen(title: String, onSend: () -> Unit) = Button(onSend, Modifier.fillMaxWidth()) { Text(title) }

/** The trailing content of an admin list's row (AdminListItemContent): kind 22, a room ban's "Kaldır", hands the ban to [handler]. */
class RoomPanelScreen(private val handler: (Any) -> Unit, private val kind: Int, private val item: Any) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) { TextButton({ handler(item) }) { Text("Kaldır") } }
}
