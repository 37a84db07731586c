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
}
