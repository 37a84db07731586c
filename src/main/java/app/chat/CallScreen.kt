@file:JvmName("CallScreen")

package app.chat

import androidx.compose.foundation.clickable
import com.pelvalin.app.data.net.NotificationDto
import com.pelvalin.app.data.net.SystemMessageDto
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.room3.EMOJIS
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.FamilyChatInfoDto
import com.pelvalin.app.data.net.FamilyChatMessageDto

/** A picked image before it is sent (app.auth.ComposeCallDispatcher's last kind restarts it): [onCancel] drops it, [onSend] sends [uri]. */
@Composable
fun ImagePreview(uri: android.net.Uri, onCancel: () -> Unit, onSend: (android.net.Uri) -> Unit) {
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = { androidx.compose.material3.TextButton({ onSend(uri) }) { Text("Gönder") } },
        dismissButton = { androidx.compose.material3.TextButton(onCancel) { Text("Vazgeç") } },
        text = { coil.compose.AsyncImage(uri, null, Modifier.fillMaxWidth()) },
    )
}

/** The reactions a call offers, the room's emojis; the click actions read it only so that this class is loaded. */
@JvmField
val REACTION_EMOJIS: List<String> = EMOJIS

/**
 * The inbox (DmScreenLambda's sheet): the messenger's conversations, as the route "messages/pelvalin" shows them;
 * [onOpenChat] opens a tapped conversation (by default the navigator's chat route).
 */
@Composable
fun InboxScreen(appState: AppState, navigator: AppNavigator, onOpenChat: (Long) -> Unit = navigator::openChat) =
    messenger.ChatListScreen(appState, navigator, onOpenChat)

/** The messenger's list as a route screen (route "messages/pelvalin"), as the search's ScreenContentLambda kind 25 restarts it. */
@Composable
fun ChatScreen(appState: AppState, navigator: AppNavigator) = messenger.ChatListScreen(appState, navigator)

/**
 * The family chat's row in the messenger list (app.login.ScreenLambda kind 3 restarts it): the family's name, its
 * last message with the sender's name ("Sen" for [me]), the unread count; a tap runs [onClick].
 */
@Composable
fun renderMessageRow(info: FamilyChatInfoDto?, message: FamilyChatMessageDto?, unread: Int, me: Long?, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(info?.name ?: "Aile", Modifier.weight(1f), color = PaletteTheme.palette.text)
            if (unread > 0) Text(unread.toString(), color = PaletteTheme.accent)
        }
        message?.let {
            val sender = if (it.sender.userId == me) "Sen" else it.sender.displayName
            Text("$sender: ${it.text}", color = PaletteTheme.palette.mutedText, maxLines = 1)
        }
    }
}

/** A system message ([SystemMessageItem]) in a list at [index] (app.admin.DispatchContent kind 5); a tap runs [onClick]. */
@Composable
fun SystemMessageItem(message: SystemMessageDto, index: Int, onClick: () -> Unit) {
    Column(Modifier.clickable(onClick = onClick)) { SystemMessageItem(message) }
}

/** A notification's line ([app.notifications.notificationMessage]) at [index] (DispatchContent kind 6); a tap runs [onClick]. */
@Composable
fun NotificationItem(notification: NotificationDto, index: Int, onClick: () -> Unit) {
    Text(app.notifications.notificationMessage(notification), Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp))
}

/**
 * A DM call (app.room.SwitchLambda kind 12): the partner and the call's phase, its price and charged minutes; an incoming
 * call is answered by [onAccept] or turned down by [onReject], a call under way is ended by [onHangUp].
 */
@Composable
fun Render(state: CallState, onAccept: () -> Unit, onReject: () -> Unit, onHangUp: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("📞 ${state.partnerName}", color = PaletteTheme.text)
        Text(state.phase + if (state.pricePerMinute > 0) " · ${state.pricePerMinute}/dk · ${state.chargedMinutes} dk" else "", color = PaletteTheme.secondaryTextColor)
        Row {
            if (state.phase == "incoming") {
                Text("Kabul et", Modifier.clickable(onClick = onAccept).padding(12.dp), color = PaletteTheme.accent)
                Text("Reddet", Modifier.clickable(onClick = onReject).padding(12.dp), color = PaletteTheme.secondaryTextColor)
            } else {
                Text("Kapat", Modifier.clickable(onClick = onHangUp).padding(12.dp), color = PaletteTheme.accent)
            }
        }
    }
}
