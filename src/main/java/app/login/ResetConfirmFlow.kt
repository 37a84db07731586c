/*
 * Runs ResetConfirmCall through executeRequest. On success it sets events to 3. On failure it maps
 * two server error codes to fixed messages, falls back to the exception's user message, and passes
 * the result to setError.
 */
package app.login

import com.pelvalin.app.data.net.errorCode
import com.pelvalin.app.data.net.executeRequest
import com.pelvalin.app.data.net.userMessage

class ResetConfirmFlow(
    val viewModel: RoomViewModel,
    val args: Identifier
) {
    suspend fun run() {
        val result = executeRequest { ResetConfirmCall(viewModel, args).call() }
        // Cleared before branching, so the busy state ends on success and failure alike.
        viewModel.setVisible(false)
        if (result.isSuccess) {
            viewModel.events.intValue = 3
        } else {
            val e = result.exceptionOrNull()
            val code = if (e != null) e.errorCode() else null
            val msg = if (code == "RESET_CODE_INVALID") "Kod hatalı ya da süresi dolmuş."
            else if (code == "RESET_TOO_MANY_ATTEMPTS") "Çok fazla hatalı deneme; bu kod artık geçersiz. Bekleme süresi dolunca yeni kod isteyebilirsin."
            else if (e != null) e.userMessage() else null
            viewModel.setError(msg)
        }
    }
}
