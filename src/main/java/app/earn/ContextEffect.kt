/*
 * Holds small UI helpers: one shows a short toast of a translated message, the other locks the
 * hosting activity to sensor landscape for a composable's lifetime.
 */
package app.earn

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.widget.Toast
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.resources.Translations

fun showTranslatedToast(context: Context, message: String) {
    Toast.makeText(context, Translations.translate(message), Toast.LENGTH_SHORT).show()
}

/** Forces landscape on the hosting activity and restores the earlier orientation on dispose. */
fun DisposableEffectScope.lockEarnLandscape(context: Context): DisposableEffectResult = run {
    // Unwraps ContextWrapper layers until an Activity is found; with none, nothing is changed or
    // restored.
    val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance<Activity>().firstOrNull()
    val previous = activity?.requestedOrientation
    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    onDispose { previous?.let { activity?.requestedOrientation = it } }
}
