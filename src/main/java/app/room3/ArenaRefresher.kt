/*
 * Sends a LobiMikrofonToggler request with the refresh flag and, on success, stores the returned
 * on value into the current arena through MeydanDto.withMics; a null arena stays null.
 */
package app.room3

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MeydanDto
import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.CoroutineScope

class ArenaRefresher(
    val host: AppState,
    private val refresh: Boolean,
    private val arenaState: MutableState<MeydanDto?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        executeRequest(LobiMikrofonToggler(host, refresh)).onSuccess { dto ->
            arenaState.value = arenaState.value?.let { MeydanDto.withMics(it, dto.on) }
        }
    }
}
