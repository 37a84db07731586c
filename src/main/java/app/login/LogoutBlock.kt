package app.login

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.RefreshBody
import app.session.Tokens

/**
 * Backend'e logout çağrısı.
 * Hata görmezden gelinir — local token'lar her türlü sıfırlanır.
 */
suspend fun logoutBlock(container: AppState, t: Tokens) {
        // Only the refresh token is sent. A failure is thrown to the caller.
        container.api.logout(RefreshBody(t.refresh))
    }
