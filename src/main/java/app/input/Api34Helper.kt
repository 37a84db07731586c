package app.input

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi

/** The input method calls that need API 34; callers check the version first. */
@RequiresApi(34)
object Api34Helper {
    /** Starts stylus handwriting in [view]. */
    @JvmStatic
    fun start(manager: InputMethodManager, view: View) = manager.startStylusHandwriting(view)
}
