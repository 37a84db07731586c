/*
 * Runs the admin DM review call once, copies its enabled flag into the shared farm config on
 * success, and then sets or clears the error text.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ThrottlerUtility
import com.pelvalin.app.data.net.dmReviewErrorMessage

class DmReviewTask(
    private val container: AppState,
    private val errorLiveData: MutableState<String?>,
) {
    suspend fun run() {
        val result = ThrottlerUtility { container.api.adminDmReview() }
        val info = result.getOrNull()
        // A null result leaves the farm config untouched.
        if (info != null) FarmScreenLocals.LocalFarmConfig.value = info.enabled
        // Basarida hata mesaji temizlenir
        errorLiveData.value = result.exceptionOrNull()?.let { e -> dmReviewErrorMessage(e) }
    }
}
