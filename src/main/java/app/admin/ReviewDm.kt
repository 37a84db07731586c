package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminDmReviewBody
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

/** Turns DM review on or off as [setDmReview] does, run in its own scope (SettingsActionHandler's switch). */
class ReviewDm(private val app: AppState, private val enabled: Boolean, private val error: MutableState<String?>, private val busy: MutableState<Boolean>) {
    suspend fun run() = kotlinx.coroutines.coroutineScope { setDmReview(app, enabled, error, busy)(this) }
}

// Turns DM review on or off and stores the server's answer in the shared admin flag.
fun setDmReview(
    app: AppState,
    enabled: Boolean,
    error: MutableState<String?>,
    busy: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    val result = ApiErrors.safeCall { app.api.adminSetDmInceleme(AdminDmReviewBody(enabled)) }
    val dto = result.getOrNull()
    if (dto != null) {
        // Stores the server's reported value, not the requested `enabled`, so the flag matches
        // what was actually saved.
        FarmScreenLocals.LocalFarmConfig.value = dto.enabled
        // An earlier error is cleared only on success, while busy is reset on both paths.
        error.value = null
    }
    result.exceptionOrNull()?.let { error.value = ApiErrors.errorMessage(it) }
    busy.value = false
}
