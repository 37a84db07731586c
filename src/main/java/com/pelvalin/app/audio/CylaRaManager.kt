package com.pelvalin.app.audio

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

/**
 * The room's music player (the CallSession's musicPlayerManager): it plays one of the device's room tracks at the
 * room's music volume, and tells its [state]. Its [mixer] holds the playing track's player. A track played to its end
 * runs [onIdle] (the session's idle task, the first commit's DispatchTask kind 12).
 */
class CylaRaManager(private val context: Context, private val onIdle: () -> Any?) {
    enum class PlaybackState { BOS, CALIYOR, DURAKLADI }

    val state = MutableStateFlow(PlaybackState.BOS)
    val mixer = Mixer()

    /** The playing track: [mixtePiste] plays it at [volume] percent (the player gets at most 0.6 of full volume). */
    inner class Mixer {
        var volume = 100
        var mixtePiste: ExoPlayer? = null
        var paused = false
        val isReady: Boolean get() = mixtePiste != null
        fun onState(next: PlaybackState) {
            state.value = next
        }

        // The decoding player's side (the first commit's ViewModelAction label 3): it plays a track through [track]
        // and keeps the last ~1.5 s of its mono PCM in [captureBuffer] (a ring under [lock]) for the voice mix.
        @Volatile var isPlaying = false
        @Volatile var stopRequested = false
        val lock = Any()
        var sampleRate = 44100
        var captureBuffer = ShortArray(0)
        var writePos = 0
        var readPos = 0
        var captureOffset = 0.0
        var track: android.media.AudioTrack? = null

        /** Appends [frames] samples of [pcm] to the ring, the oldest overwritten. */
        fun capture(pcm: ShortArray, frames: Int) = synchronized(lock) {
            val ring = captureBuffer
            if (ring.isEmpty()) return@synchronized
            for (i in 0 until frames) {
                ring[writePos] = pcm[i]
                writePos = (writePos + 1) % ring.size
            }
        }

        /** A track played to its end: nothing plays any more, and the session is told. */
        fun onCompleted() {
            onState(PlaybackState.BOS)
            onIdle()
        }
    }

    /** Plays the track file at [path] from its start. */
    fun play(path: String) {
        stop()
        val player = ExoPlayer.Builder(context).build()
        player.setMediaItem(MediaItem.fromUri(File(path).toURI().toString()))
        player.volume = mixer.volume / 100f * 0.6f
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED && mixer.mixtePiste === player) mixer.onCompleted()
            }
        })
        player.prepare()
        player.play()
        mixer.mixtePiste = player
        mixer.onState(PlaybackState.CALIYOR)
    }

    fun stop() {
        mixer.mixtePiste?.release()
        mixer.mixtePiste = null
        mixer.paused = false
        mixer.onState(PlaybackState.BOS)
    }
}
