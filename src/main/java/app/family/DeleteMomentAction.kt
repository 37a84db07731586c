/*
 * Deletes the moment identified by the model's chatId, then either runs onSuccess or writes a
 * user-facing error into the detail state. invoke ignores its scope and only delegates to run.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

class DeleteMomentAction(
    val onSuccess: () -> Unit,
    val model: DetailViewModel
) : suspend (CoroutineScope) -> Unit {
    /** As the moment page's delete launches it (BackNavigationAction 0). */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // executeRequest hands back a Result, so a failed delete is handled below as a failed
        // result.
        val result = ApiErrors.executeRequest {
            model.app.api.deleteMoment(model.chatId)
        }
        if (result.isSuccess) {
            onSuccess.invoke()
        } else {
            // publish the failure message into the UI state
            var prev: MomentDetailState
            var next: MomentDetailState
            // Compare-and-set retry loop: if another writer changes uiState between the read and
            // the write, the copy is rebuilt from the newer state, so that writer's change isn't
            // lost.
            do {
                val st = model.uiState
                prev = st.value
                next = prev.copy(
                    message = result.exceptionOrNull()?.let(ApiErrors::userMessage)
                )
            } while (!st.compareAndSet(prev, next))
        }
    }
}
