package app.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.login.landscapeLockCount

/**
 * A step posted to run later. Kind 27 (room3's CleanupDisposable, 2.5 s after the last landscape
 * effect went while landscape was held): when no landscape effect has come back by then, the
 * system bars ([target], the window's insets controller) and portrait ([extra], the activity) return.
 */
class DeferredRunnable(private val target: Any?, private val kind: Int, private val extra: Any?) : Runnable {
    override fun run() {
        when (kind) {
            27 -> if (landscapeLockCount == 0) {
                (target as WindowInsetsControllerCompat?)?.show(WindowInsetsCompat.Type.systemBars())
                (extra as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }
}
