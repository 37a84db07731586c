/*
 * Submits a KYC form after passing any chosen ID photo through decodeScaled and reducing the
 * returned path to a bare file name. If a photo was chosen but yields no name, it shows an error
 * and returns before any KYC request. Otherwise it sends the form and clears loading. On success
 * it stores the returned KYC and resyncs room state before running the callback; on failure it
 * shows the API error.
 */
package app.dealer

import android.net.Uri
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.KycBody
import com.pelvalin.app.data.net.KycDto

suspend fun UploadKycPhotoSuspend(
    selectedPhoto: Uri?,
    viewModel: CountryViewModel,
    aidat: String,
    vergiNumarasi: String?,
    sendVergi: Boolean,
    iletisimNumarasi: String,
    selectedRole: String,
    dealerSince: KycDto?,
    onSuccess: () -> Unit
) {
    var metadata: String? = null
    if (selectedPhoto != null) {
        val decoded = viewModel.app.liveRoomController.decodeScaled(selectedPhoto, "kyc_id", 1600, 86)
        // Keep only the file name without folder and extension as the photo reference.
        metadata = decoded.getOrNull()
            ?.substringAfterLast('/')?.substringBeforeLast('.')
        if (metadata == null) {
            viewModel.loadingState.value = false
            viewModel.errorState.value =
                decoded.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
                    ?: "Kimlik fotoğrafı yüklenemedi"
            return
        }
    }
    // The contact number is sent only when sendVergi is true, and the role only when it is
    // non-empty and dealerSince has no tcMasked value; metadata stays null when no photo was
    // chosen.
    val result = ApiErrors.safeApiCall {
        viewModel.app.api.submitKyc(
            KycBody(
                aidat.trim(),
                vergiNumarasi,
                iletisimNumarasi.takeIf { sendVergi },
                selectedRole.takeIf { it.isNotEmpty() && dealerSince?.tcMasked == null },
                metadata
            )
        )
    }
    viewModel.loadingState.value = false
    result.onSuccess {
        viewModel.nameState.value = it
        viewModel.app.syncRoomState()
        onSuccess()
    }.onFailure {
        viewModel.errorState.value = ApiErrors.userMessage(it)
    }
}
