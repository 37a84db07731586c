/*
 * Sends a logout request for the session's display name on the IO dispatcher, then runs the given
 * action whether or not that request failed.
 */
package app.auth

import app.auth.SessionHelper.logoutRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.refreshToken(action: suspend () -> Unit, credentials: SessionInfo) {
    runCatching { withContext(Dispatchers.IO) { logoutRequest(credentials.displayName) } }
    action()
}
