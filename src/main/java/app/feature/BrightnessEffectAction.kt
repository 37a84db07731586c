/*
 * Forwards an accepted content Uri to a callback held in enabledState, or, for other kind values,
 * caps the hosting activity's window brightness when enabledState holds true. kind is fixed at
 * construction, so the state must hold a (Uri) -> Any? for kinds 0 to 3 and a Boolean otherwise.
 */
package app.feature

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.moments.ui.AppUtils

@Suppress("UNCHECKED_CAST")
class BrightnessEffectAction(
    private val context: Context,
    private val enabledState: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0, 1, 2, 3 -> {
                // Kabul edilen Uri, durumdaki geri çağırmaya iletilir.
                (value as Uri?)?.takeIf {
                    AppUtils.isForeignContentUri(context, it)
                }?.let { (enabledState.value as (Uri) -> Any?).invoke(it) }
                Unit
            }
            else -> {
                val activity = generateSequence(context) { (it as? android.content.ContextWrapper)?.baseContext }
                    .filterIsInstance<android.app.Activity>()
                    .firstOrNull()
                activity?.let { act ->
                    val target = if (enabledState.value as Boolean) {
                        val current = runCatching {
                            // A stored value of 230 gives about 0.90, which leads to the 0.75 cap,
                            // while 128 gives about 0.50 and no override; a failed read becomes
                            // null.
                            android.provider.Settings.System.getInt(act.contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS) / 255f
                        }.getOrNull()
                        // Sistem parlaklığı 0.75'i aşıyorsa ya da okunamıyorsa 0.75'e sınırlanır.
                        if (current != null && current <= 0.75f) {
                            android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                        } else {
                            0.75f
                        }
                    } else {
                        android.view.WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                    }
                    val attrs = act.window.attributes
                    attrs.screenBrightness = target
                    // Writing the attributes back to the window is what applies the new
                    // brightness.
                    act.window.attributes = attrs
                }
                NoOpCallback()
            }
        }
    }
}
