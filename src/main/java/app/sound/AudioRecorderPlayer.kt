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

    fun stopPlayback() {
        player?.runCatching {
            if (isPlaying) stop()
        }
        player?.runCatching { release() }
        player = null
        playingPath = null
    }

}
