package app.overlay

import app.palette.VoiceSessionFlow
import io.livekit.android.room.Room
import kotlinx.coroutines.coroutineScope

/** Hands this room's events to [session] until the calling scope is cancelled. */
suspend fun Room.collectActivation(session: VoiceSession) {
    coroutineScope { events.collect(VoiceSessionFlow(session, this@collectActivation, this)) }
}
