package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CreateSanctionBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Seçilen moderasyon işlemini (mod, süre) arka planda başlatır; bitince [bitti] çağrılır. */
fun modActionLauncher(
    scope: CoroutineScope,
    app: AppState,
    targetId: String,
    state: MutableState<Boolean>,
): (String, Long?, (String?) -> Unit) -> Unit = { mod, sure, bitti ->
    scope.launch { runModAction(bitti, app, targetId, mod, sure, state) }
}

/**
 * Puts the sanction [mod] on the user [targetId] for [sure] minutes (null: until revoked), with
 * [state] true meanwhile; [bitti] gets the failure's text, or null once it is in place.
 */
suspend fun runModAction(bitti: (String?) -> Unit, app: AppState, targetId: String, mod: String, sure: Long?, state: MutableState<Boolean>) {
    state.value = true
    val expiresAt = sure?.let { java.time.Instant.now().plusSeconds(it * 60).toString() }
    val result = ApiErrors.executeRequest { app.api.adminCreateSanction(CreateSanctionBody(targetId.toLong(), mod, null, null, expiresAt)) }
    state.value = false
    bitti(result.exceptionOrNull()?.let(ApiErrors::userMessage))
}
