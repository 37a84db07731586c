/*
 * When invoked as a suspend function, builds an EmailConfirmBody from the three states, trimming
 * only the email, and returns viewModel.api.confirmEmail's result.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EmailConfirmBody

class ConfirmEmailAction(
    @JvmField val email: MutableState<*>,
    @JvmField val code: MutableState<*>,
    @JvmField val password: MutableState<*>,
    @JvmField val viewModel: AppState
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val body = EmailConfirmBody((email.value as String).trim(), code.value as String, password.value as String)
        return viewModel.api.confirmEmail(body)
    }
}
