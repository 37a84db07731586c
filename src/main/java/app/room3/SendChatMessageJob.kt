package app.room3

import app.social2.ApiException
import kotlinx.coroutines.flow.update

/**
 * Odaya sohbet mesajı gönderir. Hata olursa koduna göre bir mesaj
 * ekran durumuna yazılır; görünmez moddaysa görünürlük durumu yenilenir.
 */
internal suspend fun RoomViewModel.sendChatMessageJob(text: String) {
    val appState = appState
    runCatching { appState.chatRepository.sendMessage(roomId, text, null) }
        .exceptionOrNull()
        ?.let { e ->
            val code = (e as? ApiException)?.code
            // Errors that are not ApiException have a null code and fall to the generic message.
            val message = when (code) {
                "INVISIBLE_MODE" -> "Görünmez moddasın. Yazmak ve mikrofona çıkmak için Ben › Görünür ol"
                "ROOM_MUTED" -> "Bu odada susturuldun: yazamaz ve mikrofona çıkamazsın."
                "USER_MUTED" -> "Susturulduğun için mesaj gönderemezsin."
                "RATE_LIMITED" -> "Çok hızlı yazıyorsun, biraz bekle."
                else -> e.message ?: "Mesaj gönderilemedi."
            }
            // Only INVISIBLE_MODE refreshes visibility before the error is shown.
            if (code == "INVISIBLE_MODE") {
                appState.refreshVisibility()
            }
            uiState.update { it.copy(error = message) }
        }
}
