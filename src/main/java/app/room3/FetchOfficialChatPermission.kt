package app.room3

import com.pelvalin.app.data.net.ApiErrors

/** Resmi sohbet iznini çeker; başarılı olursa izin durumunu akışa yazar. */
internal suspend fun RoomViewModel.fetchOfficialChatPermission() {
    // On failure the flow keeps its previous value and no error is surfaced.
    ApiErrors.execute { appState.api.fetchOfficialChatPermission(roomId) }.onSuccess { izin ->
        pkStateFlow.value = izin.allowed
    }
}
