/*
 * Uploads a banner image as a JPEG, then creates a banner entry pointing at the returned URL and
 * writes the outcome to uiState. The create step runs only after a successful upload, and the
 * summary is reloaded only after the create step succeeds.
 */
package app.admin

import android.net.Uri
import com.pelvalin.app.data.net.AdminBannerDto
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.MutableStateFlow

class UploadBanner(
    val viewModel: AdminViewModel,
    val imageUri: Uri,
    val title: String,
) {
    suspend fun run() {
        val url: String? = viewModel.appContainer.mediaUploader.uploadJpeg(imageUri, "banner", 1280, 86).getOrNull()
        // A failed upload yields null. uploadingBanner is then cleared so the screen does not stay
        // busy.
        if (url == null) {
            val stateFlow: MutableStateFlow<AdminState> = viewModel.uiState
            // The same compareAndSet retry as below keeps concurrent uiState updates instead of
            // overwriting them.
            while (true) {
                val cur = stateFlow.value
                if (stateFlow.compareAndSet(cur, cur.copy(
                        uploadingBanner = false, message = "G\u00f6rsel y\u00fcklenemedi"))) break
            }
            return
        }
        val banners: List<AdminBannerDto> = viewModel.uiState.value.banners
        val maxSort: Int? = banners.maxOfOrNull { it.sortOrder }
        // The new banner goes after the current highest sortOrder; for example, orders 1, 4 and 2
        // give 5, and an empty list gives 1.
        val position = (maxSort ?: 0) + 1
        val result = ApiErrors.executeRequest { BannerCreateContinuation(viewModel, url, title, position)() }
        val failed = result.isFailure
        val message: String? = if (!failed) {
            "Afi\u015f eklendi"
        } else {
            // A failure whose userMessage is null leaves message null, which clears any earlier
            // message in the copy below.
            result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
        }
        val stateFlow: MutableStateFlow<AdminState> = viewModel.uiState
        while (true) {
            val cur = stateFlow.value
            // uploadingBanner is cleared on both outcomes, before any reload.
            if (stateFlow.compareAndSet(cur, cur.copy(uploadingBanner = false, message = message))) break
        }
        if (!failed) {
            viewModel.loadSummary()
        }
    }
}
