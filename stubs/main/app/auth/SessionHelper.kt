package app.auth

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Stand-in for the outside castle game's (Veltora, "Kalemix") sign-in and feedback service, which is not rebuilt.
 * The session is kept on the device in the "tarzika_oturum" preferences, where the callers also clear it. A sign-in
 * gives a session for the given e-mail when the password is not empty (the game holds no castles here); every other
 * call that would reach the game's server answers that the server can't be reached.
 */

/** A castle-game session: the account's name there and its token. */
data class SessionInfo(val displayName: String, val token: String)

/** A feedback send's answer: [ok], a renewed [session] when the server hands one back, else the [error] word. */
data class FeedbackResult(val ok: Boolean, val session: SessionInfo? = null, val error: String? = null)

object SessionHelper {
    private const val PREFS = "tarzika_oturum"

    private fun unreachable() = IllegalStateException("Veltora'ya bağlanılamadı")

    /** Signs [username] in to the game: a session under that name with a new token, refused for an empty password. */
    @JvmStatic
    @JvmName("login")
    fun login(username: String, password: String): Result<SessionInfo> =
        if (password.isEmpty()) Result.failure(IllegalStateException("E-posta ya da şifre hatalı"))
        else Result.success(SessionInfo(username, UUID.randomUUID().toString()))

    /** [login] off the main thread (the first commit's `ConnectSessionLambda`). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun loginSuspend(username: String, password: String): Result<SessionInfo> =
        withContext(Dispatchers.IO, ConnectSessionLambda(username, password, null) as suspend CoroutineScope.() -> Result<SessionInfo>)

    /** Takes the stored session off the device and returns it (the first commit's `ClearSessionLambda`). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun syncSession(context: Context): SessionInfo? =
        withContext(Dispatchers.IO, ClearSessionLambda(context, null) as suspend CoroutineScope.() -> SessionInfo?)

    @JvmStatic
    fun loadSession(context: Context): SessionInfo? {
        val prefs = context.getSharedPreferences(PREFS, 0)
        val name = prefs.getString("displayName", null) ?: return null
        return SessionInfo(name, prefs.getString("token", null).orEmpty())
    }

    @JvmStatic
    fun saveSession(context: Context, session: SessionInfo) {
        context.getSharedPreferences(PREFS, 0).edit()
            .putString("displayName", session.displayName)
            .putString("token", session.token)
            .commit()
    }

    /** Asks the game's server for a fresh session: none without it. */
    fun refreshSession(context: Context): SessionInfo? = null

    /** Sends a feedback text to the game's server, which is never reached. */
    suspend fun sendFeedback(context: Context, text: String): FeedbackResult = FeedbackResult(ok = false, error = "network")

    /** The time the game's server grants a renewed session: none without it. */
    fun applySessionDuration(context: Context, session: SessionInfo): Long? = null

    /** Ends [displayName]'s session on the game's server, which is never reached. */
    fun logoutRequest(displayName: String): Unit = throw unreachable()
}
