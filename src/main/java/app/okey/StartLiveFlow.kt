/*
 * Every path sets state to false, dismissing the modal, before navigating; an existing live room
 * is entered directly, and any failure to create the new room or put it live, except
 * ROOM_ALREADY_LIVE, ends on navigator.goLive().
 */
package app.okey

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.PublicUserDto
import com.pelvalin.app.data.net.RoomDetail
import kotlinx.coroutines.CoroutineScope

/**
 * Starts a broadcast: returns to the user's live room if there is one, otherwise creates a room
 * (named from the saved "son_oda_adi" or the user's display name), puts it live and closes the modal.
 */
class StartLiveFlow(val userId: Long?, val navigator: AppNavigator, val context: Context, val appState: AppState, val state: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null userId or a failed lookup gives null, so the flow falls through to room creation.
        val liveRoomIdT: Long? = userId?.let { id ->
            val dto: PublicUserDto? = ApiErrors.executeRequest(UserSuspend(appState, id)).getOrNull()
            dto?.liveRoomId
        }
        if (liveRoomIdT != null) {
            // Its result is ignored; the room opens even if this call fails.
            ApiErrors.executeRequest(GoLiveSuspend(appState, liveRoomIdT))
            state.value = false
            navigator.switchToRoom(liveRoomIdT)
            return
        }
        val hasMic = ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0
        val nName = context.getSharedPreferences("golive", 0).getString("son_oda_adi", null)?.takeIf { !it.isBlank() }
            ?: run {
                val me: MeDto? = appState.meRepository.profileStateFlow.value
                // A null profile or blank name becomes "Benim"; e.g. "ABCDEFGHIJKLM NOP" is cut to
                // 14 chars ending in a space, trimEnd drops it, giving "ABCDEFGHIJKLM yayında".
                val name = me?.displayName?.trim() ?: ""
                (if (name.isBlank()) "Benim" else name).take(14).trimEnd() + " yayında"
            }
        // Without microphone permission no room is created and the saved or generated name goes
        // unused.
        if (!hasMic) {
            state.value = false
            navigator.goLive()
            return
        }
        val created: RoomDetail? = ApiErrors.executeRequest(CreateRoomSuspend(appState, nName)).getOrNull()
        val canlı = created?.let { ApiErrors.executeRequest(GoLiveRoomSuspend(appState, it)) }
        state.value = false
        if (created != null) {
            if (canlı != null && canlı.isSuccess) {
                navigator.switchToRoom(created.id)
                return
            }
            val code = canlı?.exceptionOrNull()?.let { ApiErrors.errorCode(it) }
            // This error is treated as success and enters the new room.
            if (code == "ROOM_ALREADY_LIVE") {
                navigator.switchToRoom(created.id)
                return
            }
        }
        navigator.goLive()
    }
}
