package app.room

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.arena.PkEffectTimeline

/** What an effect leaves to run when it leaves the composition; [kind] 18 (DispatchLambda's last branch) stops the PK
 * effect timeline it was started for. As a tap's action, [kind] 28 (GestureDispatchHandler's other kind) takes the focus
 * away and hides the keyboard. */
class SwitchCallback(private val kind: Int, private val target: Any?, private val extra: Any?) : DisposableEffectResult, (Offset) -> Unit {
    constructor(kind: Int, target: Any?) : this(kind, target, null)

    constructor(focusManager: FocusManager, kind: Int, keyboard: SoftwareKeyboardController?) : this(kind, focusManager, keyboard)

    override fun dispose() {
        if (kind == 18) (target as PkEffectTimeline).stop()
    }

    override fun invoke(offset: Offset) {
        (target as FocusManager).clearFocus()
        (extra as SoftwareKeyboardController?)?.hide()
    }
}
