/*
 * Renders the action sheet for one selected family chat message: its text clipped to three lines,
 * then entries shown or hidden by who sent it and by the viewer's role. Every entry first clears
 * selectedMessage. The copy entry puts the text on the clipboard and the profile entry navigates
 * at once, while delete and report only store the message in deleteTarget or reportTarget for the
 * caller to act on.
 */
package app.family

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.ActionSheetItem
import app.nav.AppNavigator
import app.palette.PaletteTheme as AppTheme
import com.pelvalin.app.data.net.FamilyChatMessageDto

@Composable
fun FamilyChatMessageItem(
    msg: FamilyChatMessageDto,
    clipboard: ClipboardManager,
    viewModel: FamilyChatViewModel,
    mine: Boolean,
    navigator: AppNavigator,
    selectedMessage: MutableState<FamilyChatMessageDto?>,
    deleteTarget: MutableState<FamilyChatMessageDto?>,
    reportTarget: MutableState<FamilyChatMessageDto?>,
) {
    Column {
        Text(
            text = msg.text,
            modifier = Modifier.padding(bottom = 6.dp),
            color = AppTheme.palette.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.bodySmall,
        )
        ActionSheetItem("Kopyala", onClick = {
            clipboard.setText(AnnotatedString(msg.text))
            selectedMessage.value = null
        })
        // Shown only for someone else's message whose sender has a positive user id, so openUser
        // never receives a non-positive id.
        if (!mine && msg.sender.userId > 0) {
            ActionSheetItem("Profili gör", onClick = {
                selectedMessage.value = null
                navigator.openUser(msg.sender.userId)
            })
        }
        // Reads the view model state during composition, so the entries reflect info and myId as
        // they are when the sheet is composed.
        val state = viewModel.state.value
        val info = state.info
        // Deletion needs loaded family info and a positive message id, and is never offered once
        // the status is "closed".
        if (info != null && msg.id > 0 && info.status != "closed") {
            val myId = state.myId
            // A null myId means no message counts as own, so deletion then depends on role alone.
            val ownMessage = myId != null && msg.sender.userId == myId
            // Own messages always; owners any message; elders only those of plain members
            val canDelete = ownMessage || info.myRole == "owner" ||
                (info.myRole == "elder" && (msg.sender.role == "member" || msg.sender.role == null))
            // A sender role of null counts as a plain member, so an elder may delete such a
            // message.
            if (canDelete) {
                ActionSheetItem("Sil", true, onClick = {
                    selectedMessage.value = null
                    deleteTarget.value = msg
                })
            }
        }
        // Reporting depends only on the message being someone else's and having a positive id, not
        // on info or role.
        if (!mine && msg.id > 0) {
            ActionSheetItem("Şikâyet et", true, onClick = {
                selectedMessage.value = null
                reportTarget.value = msg
            })
        }
    }
}
