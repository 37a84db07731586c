package sound

import android.annotation.SuppressLint
import android.content.Context
import android.media.SoundPool

/** Process-wide tap feedback: the tap sound's pool and the sound and haptic switches. */
@SuppressLint("StaticFieldLeak")
object TapFeedback {
    /** The application context, never an activity. */
    @JvmField var context: Context? = null
    @JvmField var soundPool: SoundPool? = null
    @JvmField var soundId: Int = 0
    /** Set by the pool's load listener once the tap sound is ready. */
    @JvmField @Volatile var loaded: Boolean = false
    @JvmField @Volatile var soundEnabled: Boolean = true
    @JvmField @Volatile var hapticEnabled: Boolean = true

    /** Plays the tap sound once, when the sound is switched on and loaded; the tap's haptic is the caller's. */
    fun flush() {
        val pool = soundPool
        if (soundEnabled && loaded && pool != null) pool.play(soundId, 1f, 1f, 1, 0, 1f)
    }
}
