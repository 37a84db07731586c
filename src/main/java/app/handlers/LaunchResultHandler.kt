package app.handlers

import com.pelvalin.app.AppState
import push.syncPushToken

/**
 * MainScreen's notification-permission result (kind 13): once the permission is granted, the
 * push token is registered with the server, as StartupLoader does on start.
 */
class LaunchResultHandler(private val appState: AppState, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) return
        val push = appState.roomRepository
        push.syncPushToken(null)
    }
}
