/*
 * Runs one image message from start to finish. The picked Uri goes through decodeScaled, and only
 * a successful result's URL reaches sendChat. Both failure paths report through the error field of
 * uiState, and chatEnabled ends false on every return path.
 */
package app.room3

import android.net.Uri
import app.events.ApiException
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

/** Sohbet resmini yükler ve odaya gönderir.
 * Yükleme başarısızsa hata mesajı duruma yazılır; gönderme hatası koduna göre
 * kullanıcı mesajına çevrilir. Her iki durumda da chatEnabled bayrağı kapatılır.
 */
class ImageUploadCoroutine(
    private val viewModel: RoomViewModel,
    private val imageUri: Uri,
) {
    suspend fun run() {
        val app = viewModel.appContainer
        val upload = app.liveRoomController.decodeScaled(imageUri, "dm_image", 720, 86)
        if (upload.isFailure) {
            viewModel.chatEnabled = false
            // The !! holds because isFailure guarantees that exceptionOrNull is non-null.
            val e = upload.exceptionOrNull()!!
            viewModel.uiState.update { it.copy(error = ApiErrors.userMessage(e)) }
            return
        }
        // getOrThrow cannot throw here, since the failure case has already returned.
        val imageUrl = upload.getOrThrow()
        runCatching {
            // The text argument is empty, so the chat message carries only the uploaded image URL.
            app.musicController.sendChat(viewModel.roomId, "", imageUrl)
        }.onFailure { e ->
            val ex = e as? ApiException
            // A throwable that isn't an ApiException makes ex null, so the code falls to else and
            // uses the throwable's own message, or the fixed fallback when that is null.
            val message = when (ex?.code) {
                "CHAT_IMAGE_FORBIDDEN" -> "Odaya resim gönderme yetkin yok."
                "ROOM_MUTED" -> "Bu odada susturuldun: yazamaz ve mikrofona çıkamazsın."
                "USER_MUTED" -> "Susturulduğun için mesaj gönderemezsin."
                "RATE_LIMITED" -> "Resimler arasında biraz bekle."
                else -> e.message ?: "Resim gönderilemedi."
            }
            viewModel.uiState.update { it.copy(error = message) }
        }
        // Reached both after a successful send and after a caught send failure.
        viewModel.chatEnabled = false
    }
}
