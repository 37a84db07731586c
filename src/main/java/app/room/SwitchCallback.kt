package app.room

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.arena.PkEffectTimeline

/** What an effect leaves to run when it leaves the composition; [kind] 18 (DispatchLambda's last branch) stops the PK
 * effect timeline it was started for. */
class SwitchCallback(private val kind: Int, private val target: Any?) : DisposableEffectResult, (Offset) -> Unit {
    private var keyboard: SoftwareKeyboardController? = null

    /** Kind 28, app.family.GestureDispatchHandler's other tap: it drops the focus ([focusManager]) and hides the [keyboard]. */
    constructor(focusManager: FocusManager, kind: Int, keyboard: SoftwareKeyboardController?) : this(kind, focusManager) {
        this.keyboard = keyboard
    }

    override fun dispose() {
        if (kind == 18) (target as PkEffectTimeline).stop()
    }

    override fun invoke(tap: Offset) {
        if (kind == 28) {
            (target as FocusManager).clearFocus()
            keyboard?.hide()
        }
    }
}
