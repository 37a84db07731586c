package app.ui.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ConversationsState
import app.login.invokeComposable
import app.nav.AppNavigator
import app.palette.PaletteTheme

/**
 * Written from its one caller, the inbox (app.admin.DmScreen, key "pelvalin"): kind 5 is the app's own account row,
 * the last system message and its unread count from [state]; a tap opens the system chat through [navigator].
 */
class WalletScreenLambda(
    private val navigator: AppNavigator,
    private val state: MutableState<ConversationsState>,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = invokeComposable(composer) { Content() }

    @Composable
    private fun Content() {
        val ui = state.value
        Column(Modifier.fillMaxWidth().clickable(onClick = navigator::openSystemChat).padding(horizontal = 16.dp, vertical = 10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Pelvalin", Modifier.weight(1f), color = PaletteTheme.palette.text)
                if (ui.systemUnread > 0) Text(ui.systemUnread.toString(), color = PaletteTheme.accent)
            }
            ui.systemLast?.body?.let { Text(it, color = PaletteTheme.palette.mutedText, maxLines = 1) }
        }
    }
}
