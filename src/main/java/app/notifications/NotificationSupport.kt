package app.notifications

import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import java.lang.ref.WeakReference

/** Per-view record of dispatchUnhandledKey: the views that captured a key code and the last event seen. */
class UnhandledKeyEventManager {
    var capturedKeys: SparseArray<WeakReference<View>>? = null
    var lastKeyEvent: WeakReference<KeyEvent>? = null
}

/** An entry validateItems checks: two optional fields, [a] read in mode 1 and [b] otherwise. */
class ItemFields(val a: Any?, val b: Any?)
