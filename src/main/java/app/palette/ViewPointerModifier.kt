package app.palette

import E0.H_2
import L0.U0_2
import L0.r0_2
import R6.D_2
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalView

/**
 * Modifier that adds a pointer-input handler built from the hosting View and the current density
 * value, remembered across recompositions.
 */
object ViewPointerModifier : f7.f_2 {
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        val modifier = receiver as l0.s_2
        val composer = composerArg as Z.m_2
        (changed as Number).toInt()
        val composerImpl = composer as Z.r_2
        composerImpl.b0(-2920532)
        val view = composerImpl.j(LocalView) as View
        val densityValue = (composerImpl.j(r0_2.s) as U0_2).f()
        val key = D_2.a
        composerImpl.b0(112046388)
        // Using `or` rather than `||` runs both checks every time, so the second is never skipped
        // when the first already reports a change.
        val inputsChanged = composerImpl.c(densityValue) or composerImpl.h(view)
        var handler = composerImpl.P()
        // Remembered handler is rebuilt whenever the view or the density value changes
        if (inputsChanged || handler === Z.l_2.a) {
            handler = ViewPointerHandler(view, densityValue)
            composerImpl.m0(handler)
        }
        composerImpl.p(false)
        val result = H_2.b(modifier, key, handler as PointerInputEventHandler)
        composerImpl.p(false)
        return result
    }
}
