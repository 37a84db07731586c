package app.palette

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalViewConfiguration

/**
 * Modifier that adds a pointer-input handler built from the hosting View and the current density
 * value, remembered across recompositions.
 */
@OptIn(InternalComposeApi::class)
object ViewPointerModifier : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        val modifier = receiver as Modifier
        val composer = composerArg as Composer
        (changed as Number).toInt()
        val composerImpl = composer
        composerImpl.startReplaceGroup(-2920532)
        val view = composerImpl.consume(LocalView)
        // The value is the slop HapticFeedbackCoroutine measures a press's travel against: of the view
        // configuration's float members, the touch slop is the one that fits.
        val densityValue = composerImpl.consume(LocalViewConfiguration).touchSlop
        val key = Unit
        composerImpl.startReplaceGroup(112046388)
        // Using `or` rather than `||` runs both checks every time, so the second is never skipped
        // when the first already reports a change.
        val inputsChanged = composerImpl.changed(densityValue) or composerImpl.changedInstance(view)
        var handler = composerImpl.rememberedValue()
        // Remembered handler is rebuilt whenever the view or the density value changes
        if (inputsChanged || handler === Composer.Empty) {
            handler = ViewPointerHandler(view, densityValue)
            composerImpl.updateRememberedValue(handler)
        }
        composerImpl.endReplaceGroup()
        val result = modifier.pointerInput(key, handler as PointerInputEventHandler)
        composerImpl.endReplaceGroup()
        return result
    }
}
