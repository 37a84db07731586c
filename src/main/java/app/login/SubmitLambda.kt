/*
 * Validates submitted input on a GuestViewModel and starts the matching coroutine. Index 0 checks
 * a six-digit code, and every other index checks the identifier and the password length. On
 * failure, it passes a message to setPhone. On success, it turns loading on, clears the message
 * with setPhone(null), and launches LoginCodeVerifier or LoginFlow in viewModelScope.
 */
package app.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * [GuestViewModel] gonderim eylemleri: index 0 dogrulama kodunu, digerleri giris bilgilerini
 * denetler; gecerliyse yukleme durumunu acip istegi `viewModelScope` icinde baslatir.
 */
internal class SubmitLambda(val state: GuestViewModel, val onSuccess: () -> Unit, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // When avatar holds null, index 0 does nothing at all: it shows no message and
                // launches nothing.
                val vendor = state.avatar.value as com.pelvalin.app.data.net.LoginResult?
                if (vendor != null) {
                    val digitsOnly = java.lang.StringBuilder()
                    // Non-digits are dropped before the length check, so "12 34 56" counts as six
                    // digits.
                    with(state.bio.value) { forEach { if (it.isDigit()) digitsOnly.append(it) } }
                    val code = digitsOnly.toString()
                    if (code.length != 6) {
                        state.setPhone("6 haneli kodu gir.")
                    } else {
                        state.setLoading(true)
                        state.setPhone(null)
                        state.viewModelScope.launch(block = LoginCodeVerifier(state, onSuccess, vendor, code))
                    }
                }
            }
            else -> {
                val id = parseIdentifier(state.name.value)
                // The checks run in order, so only the first failing rule's message is shown.
                if (id == null) state.setPhone("Geçerli bir e-posta ya da telefon numarası gir.")
                else if (state.email.value.length < 8) state.setPhone("Şifre en az 8 karakter olmalı.")
                else {
                    state.setLoading(true)
                    state.setPhone(null)
                    state.viewModelScope.launch(block = LoginFlow(state, onSuccess, id))
                }
            }
        }
        return Unit
    }
}
