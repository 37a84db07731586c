package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AnalizDto
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

class LoadAnalizCoroutine(
    private val analizFlow: MutableState<AnalizDto?>,
    private val client: AppState,
    private val errorFlow: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Analiz zaten yüklüyse tekrar istenmez.
        if (analizFlow.value != null) return
        // On success the result and current time go into lastAnaliz and lastAnalizTime.
        val r = ApiErrors.executeRequest(FetchAnalyticsAction(client = client))
        r.getOrNull()?.also {
            lastAnaliz = it
            lastAnalizTime = System.currentTimeMillis()
            analizFlow.value = it
        }
        // A success writes null here, which clears an earlier error.
        errorFlow.value = r.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
    }
}

/** The last analysis loaded, and when (ms), kept for the panel's next visit. */
var lastAnaliz: AnalizDto? = null
var lastAnalizTime: Long = 0L

/** The day's analysis, with the server's default list length. */
class FetchAnalyticsAction(private val client: AppState) : suspend () -> AnalizDto {
    override suspend fun invoke(): AnalizDto = client.api.adminAnaliz("day")
}
