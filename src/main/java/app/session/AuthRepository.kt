/*
 * Keeps the access and refresh token pair in memory as a StateFlow and mirrors it to the
 * preferences DataStore. loadTokens fills memory from disk once, while saveTokens and clearSession
 * change memory before disk, so getAccessToken sees the change at once. signalRefresh wipes the
 * session and then emits on refreshEventsFlow, and withLock runs caller blocks one at a time on
 * one mutex.
 */
package app.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AuthRepository(context: Context) {
    /**
     * The application context is taken so the repository keeps no shorter-lived context.
     */
    private val dataStore: DataStore<Preferences> = context.applicationContext.sessionStore
    private val tokenState = MutableStateFlow<Tokens?>(null)
    val tokens: StateFlow<Tokens?> = tokenState.asStateFlow()
    /**
     * With no replay and one buffer slot, tryEmit does not suspend, and with no collector the
     * event is dropped.
     */
    private val refreshEvents =
        MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1,
        )
    val refreshEventsFlow: SharedFlow<Unit> = refreshEvents.asSharedFlow()
    private val mutex = Mutex()
    /**
     * Set by either loadTokens or saveTokens.
     */
    @Volatile private var hasLoaded: Boolean = false

    fun getAccessToken(): String? {
        return tokenState.value?.access
    }

    suspend fun clearSession() {
        // Memory is cleared before the disk write, so readers see null without waiting for it.
        tokenState.value = null
        dataStore.updateData { prefs ->
            prefs.toMutablePreferences().apply {
                remove(ACCESS_TOKEN_KEY)
                remove(REFRESH_TOKEN_KEY)
            }
        }
    }

    suspend fun clear() = clearSession()

    suspend fun signalRefresh() {
        clearSession()
        refreshEvents.tryEmit(Unit)
    }

    suspend fun loadTokens() {
        if (hasLoaded) return
        val prefs = dataStore.data.first()
        // A saveTokens that ran while disk was read has set newer tokens; they stay.
        if (hasLoaded) return
        val access = prefs[ACCESS_TOKEN_KEY]
        val refresh = prefs[REFRESH_TOKEN_KEY]
        // A half-stored pair loads as null, for example an access token without a refresh token.
        tokenState.value = if (access != null && refresh != null) Tokens(access, refresh) else null
        hasLoaded = true
    }

    suspend fun saveTokens(newTokens: Tokens) {
        tokenState.value = newTokens
        // Marking loaded here keeps a later loadTokens from replacing these tokens with older disk
        // values.
        hasLoaded = true
        dataStore.edit { prefs ->
            prefs[ACCESS_TOKEN_KEY] = newTokens.access
            prefs[REFRESH_TOKEN_KEY] = newTokens.refresh
        }
    }

    /**
     * Mutex is not reentrant, so calling withLock again inside block suspends forever.
     */
    suspend fun <T> withLock(block: suspend () -> T): T = mutex.withLock { block() }

    private companion object {
        val ACCESS_TOKEN_KEY = stringPreferencesKey("access_token")
        val REFRESH_TOKEN_KEY = stringPreferencesKey("refresh_token")
    }
}
