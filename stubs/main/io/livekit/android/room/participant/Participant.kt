/*
 * Stand-in for LiveKit's participants (io.livekit:livekit-android, not served by the registry): only the
 * members the app calls. The local participant publishes its microphone track in memory.
 */
package io.livekit.android.room.participant

import io.livekit.android.room.Room
import io.livekit.android.room.track.LocalAudioTrack
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication

open class Participant(identity: Identity?) {
    data class Sid(val value: String)
    data class Identity(val value: String)

    var identity: Identity? = identity
        internal set

    internal val publications = mutableListOf<Pair<TrackPublication, Track?>>()

    val audioTrackPublications: List<Pair<TrackPublication, Track?>>
        get() = synchronized(publications) { publications.filter { it.second?.kind == Track.Kind.AUDIO } }

    fun getTrackPublication(source: Track.Source): TrackPublication? =
        synchronized(publications) { publications.firstOrNull { it.first.source == source }?.first }
}

class LocalParticipant internal constructor(private val room: Room) : Participant(null) {

    /** Publishes the microphone track on first enable; later calls enable or mute it. */
    suspend fun setMicrophoneEnabled(enabled: Boolean): Boolean {
        val publication = getTrackPublication(Track.Source.MICROPHONE)
        if (publication != null) {
            publication.track?.enabled = enabled
        } else if (enabled) {
            val options = room.options.audioTrackCaptureDefaults ?: io.livekit.android.room.track.LocalAudioTrackOptions()
            val track = LocalAudioTrack("microphone", options)
            synchronized(publications) { publications.add(TrackPublication(Track.Source.MICROPHONE, track) to track) }
        }
        return true
    }

    internal fun unpublishAll() = synchronized(publications) { publications.clear() }
}

class RemoteParticipant(val sid: Sid, identity: Identity?) : Participant(identity)
