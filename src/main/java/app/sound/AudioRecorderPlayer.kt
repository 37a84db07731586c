package app.sound

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import java.io.File

class AudioRecorderPlayer(private val context: Context) {
    private var recorder: MediaRecorder? = null
    private var outputFile: File? = null
    private var startTimeMs = 0L
    private var recording = false
    private var player: MediaPlayer? = null
    private var playingPath: String? = null

    fun stopRecording() {
        val rec = recorder ?: return
        // Cleared first so a repeat call returns early.
        recorder = null
        // Each step is wrapped so release still runs if stop throws.
        runCatching { rec.stop() }
        runCatching { rec.release() }
        // Stopping discards the recording file.
        outputFile?.delete()
        outputFile = null
    }

    /** Plays the clip at [path] (a file or a URL) after stopping any other; [onDone] runs when it ends or fails. */
    fun play(path: String, onDone: () -> Unit) {
        stopPlayback()
        val next = MediaPlayer()
        player = next
        playingPath = path
        next.setOnCompletionListener { stopPlayback(); onDone() }
        next.setOnErrorListener { _, _, _ -> stopPlayback(); onDone(); true }
        runCatching {
            next.setDataSource(path)
            next.setOnPreparedListener { it.start() }
            next.prepareAsync()
        }.onFailure { stopPlayback(); onDone() }
    }

    fun stopPlayback() {
        player?.runCatching {
            if (isPlaying) stop()
        }
        player?.runCatching { release() }
        player = null
        playingPath = null
    }

}
