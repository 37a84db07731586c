/*
 * Provides a Compose DisposableEffect body that locks the activity to sensor landscape and hides
 * system bars while currentRoomId is true, and otherwise returns to portrait with the bars shown.
 * All instances share the top-level landscapeLockCount. Each landscape effect adds one on start
 * and removes one on dispose, so portrait comes back only at zero and only when keepLandscape is
 * false. codeAction picks the handler to run for an entered code.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Yön kilidi efekti. Yatay modda ekranı yatay kilitler ve sistem çubuklarını
 * gizler; değilse ve başka bir yatay kilit yoksa dikey yöne döner ve
 * sistem çubuklarını gösterir.
 */
class OrientationLockEffect(
    private val context: Context,
    private val lockedOnce: BooleanArray,
    private val currentRoomId: Boolean,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        var current = context
        // Unwraps ContextWrapper layers until an Activity is found; with none, activity is null
        // and the orientation and bar calls do nothing.
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        val activity = current as? Activity
        // Every start resets the caller's shared flag slot to false.
        lockedOnce[0] = false
        if (currentRoomId) {
            landscapeLockCount++
            keepLandscape = false
        }
        if (currentRoomId) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else if (landscapeLockCount == 0 && !keepLandscape && activity != null) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val window = activity?.window
        val controller = if (window != null) {
            WindowInsetsControllerCompat(window, window.decorView)
        } else {
            null
        }
        if (currentRoomId || landscapeLockCount <= 0 && !keepLandscape) {
            if (currentRoomId) {
                controller?.hide(WindowInsetsCompat.Type.systemBars())
                controller?.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
            } else {
                controller?.show(WindowInsetsCompat.Type.systemBars())
            }
        }
        // Only landscape effects change state here: a count going from 2 to 1 keeps landscape, and
        // one going from 1 to 0 restores portrait and shows the bars.
        return scope.onDispose {
            if (currentRoomId) {
                landscapeLockCount--
                if (landscapeLockCount <= 0 && !keepLandscape) {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    controller?.show(WindowInsetsCompat.Type.systemBars())
                }
            }
        }
    }
}

/** Girilen kod için çalıştırılacak eylemi seçer. */
fun codeAction(enabled: Boolean, onCode: ((String) -> Unit)?, fallback: () -> Unit): (String) -> () -> Unit =
    { kod ->
        if (enabled && onCode != null) {
            { onCode(kod) }
        } else {
            // When the feature is disabled or no handler is given, the entered code is ignored and
            // fallback is returned.
            fallback
        }
    }

/** Landscape effects that are active now. */
@JvmField
var landscapeLockCount = 0

/** Keeps landscape after the last landscape effect is gone. */
@JvmField
var keepLandscape = false
