@file:JvmMultifileClass
@file:JvmName("b_2")

package android.support.v4.media.session

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.login.composableAs
import app.room.DropdownMenuContent
import app.room.LuckyVideoComposable
import app.room.PlayerMenuItems
import app.room.ReportSheet
import app.room3.RoomViewModel
import app.social.reportReasons
import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.RoomVideoDto

/*
 * The room video's composables that R8 parked in android.support.v4.media.session.b_2, written from their restart
 * lambdas (RoomVideoActionInvoker for A, LuckyRoomActionInvoker kind 0 for D, ScreenRecomposer for B) and drawn as app.room.RoomVideoPlayer
 * drew them. b_2 is a multifile facade: other parts' b_2 composables go in files of their own.
 */

/**
 * The room video's title row and its menu (⋮, [DropdownMenuContent]): the host changes ([onChange]) or removes the
 * video for all ([onRemove], after a confirmation), hides it for this viewer ([onHide]); a listener reports it ([D]).
 * [onToggleMenu] opens and closes the menu.
 */
@Composable
fun A(
    isHost: Boolean,
    onToggleMenu: () -> Unit,
    video: RoomVideoDto,
    menuOpen: Boolean,
    api: LuckyApi,
    roomId: Long,
    onChange: () -> Unit,
    onHide: () -> Unit,
    onRemove: () -> Unit,
) {
    val context = LocalContext.current
    val removing = remember { mutableStateOf<Boolean?>(null) }
    val reporting = remember { mutableStateOf<Boolean?>(null) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(video.title.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.labelMedium)
        Box {
            IconButton(onClick = onToggleMenu) { Icon(Icons.Filled.MoreVert, "Video menüsü") }
            DropdownMenu(menuOpen, onToggleMenu) {
                DropdownMenuContent(isHost, onToggleMenu, onChange, onHide, context, video, removing, reporting)
            }
        }
    }
    if (removing.value != null) AlertDialog(
        onDismissRequest = { removing.value = null },
        confirmButton = { TextButton(onClick = { removing.value = null; onRemove() }, content = composableAs(PlayerMenuItems.REMOVE_PRIMARY_ITEM)) },
        dismissButton = { TextButton(onClick = { removing.value = null }, content = composableAs(PlayerMenuItems.REMOVE_SECONDARY_ITEM)) },
        title = composableAs(PlayerMenuItems.CONFIRM_REMOVE_ITEM),
        text = composableAs(PlayerMenuItems.REMOVE_FOR_ALL_ITEM),
    )
    if (reporting.value != null) D(video, api, roomId) { reporting.value = null }
}

/** The room video's report dialog: a reason, sent with the first commit's send button [LuckyVideoComposable]. */
@Composable
fun D(video: RoomVideoDto, api: LuckyApi, roomId: Long, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val reason = remember { mutableStateOf<String?>(reportReasons.first().first) }
    val sending = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = composableAs(LuckyVideoComposable(roomId, sending, reason, context, api, video, onDismiss, scope)),
        dismissButton = { TextButton(onClick = onDismiss, content = composableAs(PlayerMenuItems.PLAYER_SECONDARY_ITEM)) },
        title = composableAs(PlayerMenuItems.REPORT_ITEM),
        text = {
            Column {
                reportReasons.forEach { (code, label) ->
                    Text((if (reason.value == code) "● " else "○ ") + label, Modifier.clickable { reason.value = code }.padding(4.dp))
                }
            }
        },
    )
}

/**
 * The host's way to put a video into the room (ScreenRecomposer's restart lambda): "🎬 Video ekle" ([onAdd]) and,
 * while [adding], the add dialog ([ReportSheet]: the link's preview, then addVideo), closed through [onDismissAdd].
 * [api] and [roomId] are the view model's; [onAdded] runs once the dialog closes with the room's video changed.
 */
@Composable
fun B(
    viewModel: RoomViewModel,
    api: LuckyApi,
    roomId: Long,
    isHost: Boolean,
    adding: Boolean,
    onAdd: () -> Unit,
    onDismissAdd: () -> Unit,
    onAdded: () -> Unit,
) {
    if (!isHost) return
    TextButton(onClick = onAdd) { Text("🎬 Video ekle") }
    if (adding) {
        val before = remember { viewModel.videoState.value?.video }
        ReportSheet(viewModel, "") {
            onDismissAdd()
            if (viewModel.videoState.value?.video != before) onAdded()
        }
    }
}
