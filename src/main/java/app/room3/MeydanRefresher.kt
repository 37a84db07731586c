/*
 * Runs a LobiMikrofonToggler request through ApiErrors.executeRequest. On success, it replaces
 * meydanState with MeydanDto.withMics applied to the current value and the reply's on flag.
 */
package app.room3

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MeydanDto

class MeydanRefresher(
    private val room: AppState,
    private val forceRefresh: Boolean,
    private val meydanState: MutableState<MeydanDto?>,
) {
    suspend fun run() {
        // A failed request or a null current meydan value leaves the state as it was.
        ApiErrors.executeRequest(LobiMikrofonToggler(room, forceRefresh)).getOrNull()?.let { dto ->
            meydanState.value = meydanState.value?.let { MeydanDto.withMics(it, dto.on) }
        }
    }
}
