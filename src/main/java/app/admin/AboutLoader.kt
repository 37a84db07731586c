/*
 * Fetches the admin about data through ApiErrors.safeCall, passes a non-null DTO to applyAboutDto
 * with the about, prefs and title holders, and otherwise writes a user message to errorState.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AboutDto
import com.pelvalin.app.data.net.ApiErrors
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope

public class AboutLoader(
    private val session: AppState,
    private val aboutState: MutableState<AboutDto?>,
    private val prefs: SnapshotStateMap<String, String>,
    private val titleState: MutableState<String>,
    private val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.safeCall { session.api.adminAbout() }
        val dto: AboutDto? = result.getOrNull()
        if (dto != null) {
            applyAboutDto(aboutState, prefs, titleState, dto)
        } else {
            // When the result carries no exception, the let is skipped and errorState is set to
            // null, clearing any earlier message.
            errorState.value = result.exceptionOrNull()?.let {
                ApiErrors.userMessage(it)
            }
        }
    }
}
