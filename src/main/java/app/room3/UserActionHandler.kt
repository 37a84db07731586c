package app.room3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.nav.AppNavigator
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
