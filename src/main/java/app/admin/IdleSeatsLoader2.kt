/*
 * Runs repo.setIdleSeats(force) through ApiErrors.executeRequest, stores the returned DTO or an
 * error message, and always ends by clearing loading.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.IdleSeatsDto

internal suspend fun IdleSeatsLoader2(
    repo: AppState,
    force: Boolean,
    data: MutableState<IdleSeatsDto?>,
    err: MutableState<String?>,
    loading: MutableState<Boolean>,
) {
    val r = ApiErrors.executeRequest { repo.setIdleSeats(force) }
    val dto = r.getOrNull()
    var message: String? = null
    if (dto != null) {
        data.value = dto
    } else {
        val e = r.exceptionOrNull()
        if (e != null) {
            message = ApiErrors.userMessage(e)
        }
    }
    // err is set on every run: it becomes null on success, which clears an earlier message, and
    // data keeps its old value on failure.
    err.value = message
    loading.value = false
}
