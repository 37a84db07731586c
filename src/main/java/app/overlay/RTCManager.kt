package app.overlay

import android.content.Context
import android.media.MediaPlayer

/**
 * The voice room's sound-effect channel: plays the PK effect files ("/assets/sfx/...") that
 * SoundEffectManager's NullSoundBackend hands it, one at a time.
 */
class RTCManager(context: Context) {
    private val assets = context.applicationContext.assets
    private val preloaded = LinkedHashSet<String>()
    private var player: MediaPlayer? = null

    fun preloadSfx(path: String) {
        preloaded += path
    }

    fun playSfx(path: String) {
        stopSfx()
        val fd = assets.openFd(path.removePrefix("/assets/"))
        player = MediaPlayer().apply {
            fd.use { setDataSource(it.fileDescriptor, it.startOffset, it.length) }
            prepare()
            start()
        }
    }

    fun stopSfx() {
        val current = player ?: return
        player = null
        runCatching { current.stop() }
        current.release()
    }

    fun releaseSfx() {
        stopSfx()
        preloaded.clear()
    }
}
