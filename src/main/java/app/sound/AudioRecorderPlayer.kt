package app.sound

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.SystemClock
import java.io.File

class AudioRecorderPlayer(private val context: Context) {
    private var recorder: MediaRecorder? = null
    private var outputFile: File? = null
    private var startTimeMs = 0L
    private var recording = false
    private var player: MediaPlayer? = null
    private var playingPath: String? = null

    /** Records the microphone into the cache (AAC in MPEG-4, audio/mp4) until [finishRecording] or [stopRecording]; false if it can't start. */
    fun startRecording(): Boolean {
        stopRecording()
        val file = File(context.cacheDir, "dm_voice.m4a")
        val rec = MediaRecorder(context)
        return runCatching {
            rec.setAudioSource(MediaRecorder.AudioSource.MIC)
            rec.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            rec.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            rec.setOutputFile(file.path)
            rec.prepare()
            rec.start()
            recorder = rec
            outputFile = file
            startTimeMs = SystemClock.elapsedRealtime()
            recording = true
        }.onFailure { rec.release() }.isSuccess
    }

    /** Ends the recording and hands on its clip and length in seconds; null when nothing was recorded. */
    fun finishRecording(): VoiceClip? {
        val rec = recorder ?: return null
        val file = outputFile
        recorder = null
        outputFile = null
        recording = false
        val stopped = runCatching { rec.stop() }.isSuccess
        runCatching { rec.release() }
        val bytes = file?.takeIf { stopped }?.let { runCatching { it.readBytes() }.getOrNull() }
        file?.delete()
        val seconds = ((SystemClock.elapsedRealtime() - startTimeMs) / 1000).toInt()
        return bytes?.takeIf { it.isNotEmpty() }?.let { VoiceClip(it, seconds) }
    }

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
