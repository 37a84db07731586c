/*
 * Loads the KYC photo for the detail's user through the admin view model into a bitmap state, then
 * clears the loading flag.
 */
package app.admin

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.pelvalin.app.data.net.AdminKycDetail

class KycBitmapLoader(
    private val imageRepository: AdminViewModel,
    private val detail: AdminKycDetail,
    private val bitmapState: MutableState<Bitmap?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun load() {
        bitmapState.value = imageRepository.loadKycPhoto(detail.userId)
        // This line runs only after loadKycPhoto returns, so the flag stays set for the whole
        // fetch.
        loadingState.value = false
    }
}
