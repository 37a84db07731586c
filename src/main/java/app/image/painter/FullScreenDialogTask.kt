package app.image.painter

import android.view.View
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Kind 27 of DispatchTask, the side effect of the Okey table screen (ScreenContent): stretches the
 * dialog window that holds [view] over the whole screen, undimmed, with the system bars hidden.
 */
class FullScreenDialogTask(private val view: View) : () -> Unit {
    override fun invoke() {
        val parent = view.parent
        // Does nothing unless the view sits in a dialog window that is already attached.
        if (parent is DialogWindowProvider) {
            val window = parent.window
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height; a dim amount of 0 turns off
                // dimming behind the dialog.
                window.setLayout(-1, -1)
                window.setDimAmount(0.0f)
                // The controller picks its helper by API level: 35 and up, 30 to 34, or older.
                val windowInsetsControllerCompat = WindowCompat.getInsetsController(window, view)
                windowInsetsControllerCompat.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars())
            }
        }
    }
}
