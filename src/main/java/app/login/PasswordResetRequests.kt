package app.login

import androidx.lifecycle.viewModelScope
import app.admin.ActionDispatcher
import kotlinx.coroutines.launch

/** Sends a reset code to the e-mail address or phone number typed in [RoomViewModel.title]. */
fun RoomViewModel.request() {
    val identifier = parseIdentifier(title.value) ?: run {
        setError("Geçerli bir e-posta ya da telefon numarası gir.")
        return
    }
    setError(null)
    setVisible(true)
    viewModelScope.launch { PasswordResetAction(this@request, identifier)(this) }
}

/**
 * Sets the new password with the code sent to the identifier of the last request: the first commit's
 * app.admin.ActionDispatcher kind 15, which first checks the six-digit code and the eight-character password.
 */
fun RoomViewModel.confirm() {
    ActionDispatcher(this, 15, null)()
}
