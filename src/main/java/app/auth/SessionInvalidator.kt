/*
 * Checks the current session through the supplied validator, using its display name. When the
 * validator returns the invalid-key marker, it signs the user out the same way as kind 0 of
 * ActionRunner2 and shows an error message.
 */
package app.auth

import android.content.Context
import androidx.compose.runtime.MutableState

private class SessionInvalidator(private val validator: suspend (String) -> String?, private val context: Context, private val tokenState: MutableState<SessionInfo?>, private val errorState: MutableState<String?>) {
    suspend fun invalidate() {
        // With no session there is nothing to check, and the validator is not called.
        val session = tokenState.value ?: return
        // Any other answer, null included, leaves the session as it is.
        if (validator(session.displayName) == "TARZIKA_KEY_INVALID") {
            context.getSharedPreferences("tarzika_oturum", 0).edit().clear().commit()
            LoginDefaults.flagState.value = false
            LoginDefaults.flag = true
            tokenState.value = null
            errorState.value = "Kalemix oturumun kapanmış (hesaba başka yerden girilmiş). Odanda başka bir kale görünüyorsa kendi hesabınla yeniden giriş yap."
        }
    }
}
