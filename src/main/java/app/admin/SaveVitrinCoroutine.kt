/*
 * Saves a vitrin choice through VitrinSaveJob2 under ApiErrors.executeRequest and writes the
 * outcome into Compose MutableState holders. The class below wraps this function as a suspend
 * lambda over CoroutineScope, so it can be launched as a coroutine body.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.VitrinDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun saveVitrinCoroutine(
    owner: AppState,
    vitrinKey: String,
    vitrinId: Long?,
    savingState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    dtoState: MutableState<VitrinDto?>,
    messageState: MutableState<String?>,
) {
    val result = ApiErrors.executeRequest { VitrinSaveJob2(owner, vitrinKey, vitrinId, savingState)() }
    // Loading is cleared before the result is inspected, so it resets after both success and
    // failure.
    loadingState.value = false
    // On success, the returned VitrinDto replaces dtoState and a fixed confirmation goes to
    // messageState; on failure, dtoState keeps its old value.
    val dto = result.getOrNull() as VitrinDto?
    if (dto != null) {
        dtoState.value = dto
        messageState.value = "Kaydedildi. Sayfayı yeniden açanlar yeni seçimi görür."
    }
    val e = result.exceptionOrNull()
    // A failure overwrites messageState with ApiErrors.userMessage; success and failure cannot
    // both apply, so the two writes never clash.
    if (e != null) {
        messageState.value = ApiErrors.userMessage(e)
    }
}

/**
 * [saveVitrinCoroutine] as the coroutine body that app.ui.screen.CoroutineAction (kind 3) launches; [completion] is
 * the decompiled constructor's continuation, which launch supplies itself, and is not read.
 */
@Suppress("UNUSED_PARAMETER")
class SaveVitrinCoroutine(
    private val owner: AppState,
    private val vitrinKey: String,
    private val vitrinId: Long?,
    private val savingState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val dtoState: MutableState<VitrinDto?>,
    private val messageState: MutableState<String?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the body is only the suspending save with the fields captured
     * at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        saveVitrinCoroutine(owner, vitrinKey, vitrinId, savingState, loadingState, dtoState, messageState)
}
