/*
 * Same go-live call as GoLiveRoomSuspend, but taking a bare room id.
 */
package app.okey

import com.pelvalin.app.AppState

class GoLiveSuspend(val appState: AppState, val roomId: Long) : suspend () -> Any? {
    override suspend fun invoke(): Any? = appState.api.goLive(roomId)
}
