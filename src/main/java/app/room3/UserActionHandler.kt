package app.room3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewModelScope
import app.nav.AppNavigator
import app.social.reportReasons
import com.pelvalin.app.data.net.PublicUserDto
import com.pelvalin.app.data.net.RoomViewerDto
import kotlinx.coroutines.launch

/** Susturma sebebi secilince diyalogu kapatir ve secimi geri cagiriya iletir. */
private fun muteReasonChosen(
    onMute: (Long, String, Int?, String) -> Unit,
    member: PublicUserDto,
    name: String,
    dialogOpen: MutableState<Boolean>,
    duration: Int?,
    sebep: String,
) {
    // The dialog is closed before the callback, so onMute runs with it already closed.
    dialogOpen.value = false
    onMute(member.id, name, duration, sebep)
}

/**
 * A ban's reason (sebep) for [member] once its [duration] is picked, while [dialogOpen]: each of the report reasons
 * hands the ban on through [muteReasonChosen] to [onMute] (ModerationCallback kind 1).
 */
@Composable
internal fun BanReasonDialog(onMute: (Long, String, Int?, String) -> Unit, member: PublicUserDto, name: String, dialogOpen: MutableState<Boolean>, duration: Int?) {
    if (!dialogOpen.value) return
    Dialog(onDismissRequest = { dialogOpen.value = false }) {
        Column(Modifier.clip(RoundedCornerShape(20.dp)).background(Color(0xFF1A1033)).padding(16.dp)) {
            Text("Sebep · $name", color = Color.White)
            reportReasons.forEach { (_, sebep) ->
                TextButton(onClick = { muteReasonChosen(onMute, member, name, dialogOpen, duration, sebep) }) { Text(sebep) }
            }
        }
    }
}

/** Izleyici menusunde secilen eylemi uygular. */
private fun handleUserAction(
    viewModel: RoomViewModel,
    navigator: AppNavigator,
    menuOpen: MutableState<Boolean>,
    giftPanelOpen: MutableState<Boolean>,
    e: String,
    v: RoomViewerDto,
) {
    val name = v.displayName
    val userId = v.userId
    // Unknown action strings do nothing, and the menu stays open.
    when (e) {
        "hediye" -> {
            menuOpen.value = false
            viewModel.updateSpeaker(userId, name)
            giftPanelOpen.value = true
        }
        "profil" -> {
            menuOpen.value = false
            navigator.openUser(userId)
        }
        "sohbet" -> {
            menuOpen.value = false
            // The navigator reference is taken now, before the coroutine starts.
            val openChat = navigator::openChat
            viewModel.viewModelScope.launch { openChatJob(openChat, viewModel, userId) }
        }
        "sustur" -> {
            // The menu is left open for this action.
            viewModel.viewModelScope.launch { muteJob(viewModel, true, userId, name) }
        }
        "islem" -> {
            menuOpen.value = false
            navigator.openAdminUser(userId)
        }
        "takip" -> {
            // The new follow value is the opposite of the viewer's follow state as it was shown in
            // the menu.
            val follow = !v.isFollowing
            viewModel.viewModelScope.launch { followJob(userId, viewModel, follow) }
        }
    }
}

/**
 * The viewer menu (a long press on a viewer of the room's list) while [menuOpen]: each entry runs [handleUserAction]
 * on [viewer]; muting is for moderators with the mute power (as the tools menu's), the user actions for the staff.
 */
@Composable
fun ViewerActionMenu(
    viewModel: RoomViewModel,
    navigator: AppNavigator,
    uiState: RoomUiState,
    viewer: RoomViewerDto,
    menuOpen: MutableState<Boolean>,
    giftPanelOpen: MutableState<Boolean>,
) {
    if (!menuOpen.value) return
    val actions = listOfNotNull(
        "hediye" to "🎁 Hediye gönder",
        "profil" to "👤 Profil",
        "sohbet" to "💬 Mesaj",
        "takip" to if (viewer.isFollowing) "Takibi bırak" else "Takip et",
        ("sustur" to "🔇 Sustur").takeIf { uiState.isModerator && uiState.moderatorPowers.mute || uiState.canMuteFromAuth },
        ("islem" to "🛠 İşlemler").takeIf { uiState.staff },
    )
    // Each entry's action goes to handleUserAction with the viewer bound to it (the first commit's forwardingLambda).
    val onAction = forwardingLambda({ e, v -> handleUserAction(viewModel, navigator, menuOpen, giftPanelOpen, e, v) }, viewer)
    Dialog(onDismissRequest = { menuOpen.value = false }) {
        Column(Modifier.clip(RoundedCornerShape(20.dp)).background(Color(0xFF1A1033)).padding(16.dp)) {
            Text(viewer.displayName, color = Color.White)
            actions.forEach { (action, label) ->
                TextButton(onClick = { onAction(action) }) { Text(label) }
            }
        }
    }
}
