/*
 * Runs one direct-message context fetch and writes the outcome into the Compose states it was
 * given: the fetched value or null, an error message on failure, and the loading flag.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminDmContextDto
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

class DmContextLoader(
    private val repo: AppState,
    private val agencyId: Long,
    private val userId: Long,
    private val contextState: MutableState<String>,
    private val dmState: MutableState<AdminDmContextDto?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest { DmContextFetchJob(repo, agencyId, userId, contextState).run() }
        val dm = result.getOrNull()
        // A failure writes null here, which drops any context held from an earlier load.
        dmState.value = dm
        val error = result.exceptionOrNull()
        if (error != null) {
            // Only this error code also turns the shared farm config off and shows a fixed message
            // instead of the generic one.
            if (ApiErrors.errorCode(error) == "DM_REVIEW_OFF") {
                FarmScreenLocals.LocalFarmConfig.value = false
                errorState.value = "İnceleme kapalı: gizlilik metni yayınlanınca Uygulama Ayarları'ndan açılır."
            } else {
                errorState.value = ApiErrors.userMessage(error)
            }
        }
        // This runs on both success and failure, so loading ends either way.
        loadingState.value = false
    }
}
