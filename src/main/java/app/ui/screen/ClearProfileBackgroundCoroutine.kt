package app.ui.screen

import com.pelvalin.app.data.net.ApiErrors
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * What ProfileViewModel launches to remove the profile background: sends a null coverUrl (a null
 * field of UpdateMeBody would mean "unchanged") and ends the saving state either way.
 */
class ClearProfileBackgroundCoroutine(
    private val viewModel: ProfileViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.profileState as MutableStateFlow<EditProfileState>
        val app = viewModel.repository
        val result = ApiErrors.executeRequest { app.api.updateMeRaw(JsonObject(mapOf("coverUrl" to JsonNull))) }
        result.onSuccess { me ->
            app.setProfile(me)
            state.update { it.copy(coverUrl = null, saving = false) }
        }
        result.onFailure { e -> state.update { it.copy(saving = false, message = ApiErrors.userMessage(e)) } }
    }
}
