package app.profile

import android.net.Uri
import app.ui.screen.EditProfileState
import app.ui.screen.ProfileViewModel
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.UpdateMeBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Uploads the picked image as the cover ([asCover]) or the avatar, saves its URL on the profile
 * and clears the uploading flag; a failure leaves the old picture and shows the error message.
 */
class UploadJob(
    private val asCover: Boolean,
    private val viewModel: ProfileViewModel,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.profileState as MutableStateFlow<EditProfileState>
        val app = viewModel.repository
        val upload = app.uploader.uploadFromUri(uri, if (asCover) "cover" else "avatar", if (asCover) 1280 else 900)
        val url = upload.getOrNull()
        val result = if (url == null) {
            Result.failure(upload.exceptionOrNull() ?: IllegalStateException("upload failed"))
        } else {
            ApiErrors.executeRequest {
                app.api.updateMe(if (asCover) UpdateMeBody(coverUrl = url) else UpdateMeBody(avatarUrl = url))
            }
        }
        result.onSuccess { me ->
            app.setProfile(me)
            state.update { it.copy(uploading = false, avatarUrl = me.avatarUrl ?: it.avatarUrl, coverUrl = me.coverUrl ?: it.coverUrl) }
        }
        result.onFailure { e -> state.update { it.copy(uploading = false, message = ApiErrors.userMessage(e)) } }
    }
}
