package app.admin

import android.net.Uri
import com.pelvalin.app.data.net.AdminAvatarResponse
import com.pelvalin.app.data.net.AdminAvatarUrlBody
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

suspend fun avatarUploadCall(viewModel: AdminViewModel, imageUri: Uri, userId: Long) {
    val appState = viewModel.uiState
    // If decoding or upload fails, report it, clear busy and stop before the avatar request.
    val url = viewModel.appContainer.liveRoomController.decodeScaled(imageUri, "avatar", 512, 86).getOrElse { exception ->
        val m = ApiErrors.userMessage(exception) ?: "Görsel yüklenemedi"
        appState.update { it.copy(message = m, busy = false) }
        return
    }
    val res = ApiErrors.executeRequest(SetUserAvatarAction(viewModel, userId, url))
    val failed = res.isFailure
    // prefer the URL returned by the server, fall back to the uploaded one
    val persistedUrl = res.getOrNull()?.avatarUrl ?: url
    // On failure the message can be null when no user message exists.
    val message = if (failed) res.exceptionOrNull()?.let { ApiErrors.userMessage(it) } else "Profil fotoğrafı eklendi"
    appState.update {
        it.copy(
            message = message,
            busy = false,
            detail = if (!failed && it.detail?.id == userId) it.detail.copy(avatarUrl = persistedUrl) else it.detail,
        )
    }
}

/** Sets [url] as [userId]'s profile photo; the answer holds the URL the server kept. */
class SetUserAvatarAction(private val viewModel: AdminViewModel, private val userId: Long, private val url: String) : suspend () -> AdminAvatarResponse {
    override suspend fun invoke(): AdminAvatarResponse = viewModel.appContainer.api.adminSetUserAvatar(userId, AdminAvatarUrlBody(url))
}
