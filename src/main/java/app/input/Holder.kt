package app.input

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A view with the input method manager it talks to; ActionCollector's kind 4 starts stylus handwriting on it. */
class Holder(val view: View) {
    fun inputManager(): InputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
