/*
 * Runs the go-live sequence against the API: it creates a room, patches its details, optionally
 * sets its theme, then puts it live. Each failing step clears the starting flag in the shared room
 * state, stores a user-facing message and returns. Only full success reaches onRoomLive with the
 * new room id. The steps run in order because every later call needs the created room's id.
 */
package app.live

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.UpdateRoomBody

/** Oda oluşturma, güncelleme, tema atama ve yayına alma zinciri. */
internal class StartLiveLambda(val repository: CylaRaViewModel, val s: GoLiveState, val onRoomLive: (Long) -> Unit, val title: String) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the task a coroutine runs (RoomStateHandler's GoLivePermissionHandler launches it). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val created = ApiErrors.executeRequest { repository.appRepository.api.createRoom(CreateRoomBody(kind = s.kind, title = title, categoryCode = s.category, cardColor = s.cardColor)) }
        if (created.isFailure) {
            val error = created.exceptionOrNull()
            while (true) {
                val value = repository.roomState.value
                if (repository.roomState.compareAndSet(value, value.copy(starting = false, message = error?.let { ApiErrors.userMessage(it) }))) break
            }
            return
        }
        val room = created.getOrThrow()
        val roomId = room.id
        // The cover URL is sent only in this follow-up update; creation carries the title,
        // category and card color.
        val patched = ApiErrors.executeRequest { repository.appRepository.api.updateRoom(roomId, UpdateRoomBody(title = title, categoryCode = s.category, coverUrl = s.coverUrl, cardColor = s.cardColor)) }
        // The theme is patched in a separate call, made only when one was chosen. A null themed
        // means no call was made.
        val themed = s.theme?.let { ApiErrors.executeRequest { repository.appRepository.api.updateRoom(roomId, UpdateRoomBody(theme = it)) } }
        // Both updates run even when the first one fails. The details error takes precedence, so a
        // theme error surfaces only if the details update succeeded.
        val patchError = patched.exceptionOrNull() ?: themed?.exceptionOrNull()
        if (patchError != null) {
            while (true) {
                val value = repository.roomState.value
                if (repository.roomState.compareAndSet(value, value.copy(starting = false, message = ApiErrors.userMessage(patchError)))) break
            }
            return
        }
        val live = ApiErrors.executeRequest { repository.appRepository.api.goLive(roomId) }
        if (live.isFailure) {
            val error = live.exceptionOrNull()
            // Oda zaten yayındaysa hata sayılmaz.
            if (error?.let { ApiErrors.errorCode(it) } != "ROOM_ALREADY_LIVE") {
                while (true) {
                    val value = repository.roomState.value
                    if (repository.roomState.compareAndSet(value, value.copy(starting = false, message = error?.let { ApiErrors.userMessage(it) }))) break
                }
                return
            }
        }
        // Reached on success or when the room was already live. The flag is cleared before the
        // callback, so the state no longer shows starting.
        while (true) { val value = repository.roomState.value; if (repository.roomState.compareAndSet(value, value.copy(starting = false))) break }
        onRoomLive(roomId)
    }
}
