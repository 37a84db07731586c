/*
 * Stand-in for LiveKit's Room (io.livekit:livekit-android, not served by the registry): only the members
 * the app calls. A room checks the server address and token it is given and keeps its state, its local
 * participant's tracks and its events in memory; no media server is contacted, so no remote participant
 * ever joins.
 */
package io.livekit.android.room

import android.content.Context
import io.livekit.android.RoomOptions
import io.livekit.android.events.EventListenable
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import java.net.URI
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import livekit.org.webrtc.audio.JavaAudioDeviceModule

class Room internal constructor(
    val context: Context,
    val options: RoomOptions,
    val audioDevice: JavaAudioDeviceModule.Builder,
) {
    enum class State { CONNECTING, CONNECTED, DISCONNECTED, RECONNECTING }

    @Volatile var state: State = State.DISCONNECTED
        private set

    private val eventFlow = MutableSharedFlow<RoomEvent>(extraBufferCapacity = 64)
    val events: EventListenable<RoomEvent> = EventListenable(eventFlow.asSharedFlow())

    val localParticipant: LocalParticipant = LocalParticipant(this)
    val remoteParticipants: Map<Participant.Sid, RemoteParticipant> = emptyMap()

    private var released = false

    /** Connects to [url] (ws, wss, http or https) with [token]; a bad address or an empty token throws. */
    suspend fun connect(url: String, token: String) {
        check(!released) { "Room was released" }
        val uri = runCatching { URI(url) }.getOrNull()
        require(uri != null && uri.scheme in setOf("ws", "wss", "http", "https") && !uri.host.isNullOrEmpty()) {
            "Invalid server url: $url"
        }
        require(token.isNotBlank()) { "Missing token" }
        state = State.CONNECTING
        state = State.CONNECTED
        eventFlow.emit(RoomEvent.Connected(this))
    }

    fun disconnect() {
        if (state == State.DISCONNECTED) return
        state = State.DISCONNECTED
        localParticipant.unpublishAll()
        eventFlow.tryEmit(RoomEvent.Disconnected(this, null))
    }

    fun release() {
        disconnect()
        released = true
    }
}
