/*
 * Sends a support reply through SupportReplyAction under ApiErrors.executeRequest and calls onDone
 * only on success. It then updates the PanelViewModel's list state with an outcome message.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

suspend fun supportReplyCoroutine(
    onDone: () -> Unit,
    stateHolder: PanelViewModel,
    messageId: Long,
    replyText: String,
) {
    val result = ApiErrors.executeRequest { SupportReplyAction(messageId, replyText, stateHolder)() }
    // onDone runs here, outside update's lambda, because update may re-run its function and must
    // not repeat the side effect.
    fun notifyIfSucceeded(): Boolean {
        if (result.isFailure) return false
        onDone()
        return true
    }

    val ok = notifyIfSucceeded()
    stateHolder.uiState.update { s ->
        val message = when {
            ok -> "Yanıt gönderildi; kullanıcının Örnek Uygulama sohbetine düştü"
            else -> result.exceptionOrNull()?.let(ApiErrors::userMessage)
        }
        s.copy(
            // Answered messages leave the "open" list.
            items = if (ok && s.status == "open") s.items.filter { it.id != messageId } else s.items,
            busyId = null,
            message = message,
        )
    }
}
