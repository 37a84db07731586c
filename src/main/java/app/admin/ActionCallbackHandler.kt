/*
 * Adapts a no-argument callback into a one-argument function whose receiver type depends on kind,
 * so a single class can act as a keyboard action, a dispose-effect body or a draw-with-content
 * lambda. Kinds 0 to 3 and any unlisted kind cast the receiver to KeyboardActionScope, run the
 * callback and return Unit. Kind 4 wraps the callback in a DisposeAction. Kind 5 reads a top
 * offset from the callback and draws only below it.
 */
package app.admin

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import app.room.DisposeAction

internal class ActionCallbackHandler(
    private val callback: () -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when the receiver has another type, so kind
                // must match where the handler is installed.
                receiver as KeyboardActionScope
                callback()
                return Unit
            }
            1 -> {
                receiver as KeyboardActionScope
                callback()
                return Unit
            }
            2 -> {
                receiver as KeyboardActionScope
                callback()
                return Unit
            }
            3 -> {
                receiver as KeyboardActionScope
                callback()
                return Unit
            }
            4 -> {
                receiver as DisposableEffectScope
                return DisposeAction(17, callback)
            }
            5 -> {
                val drawScope = receiver as ContentDrawScope
                // The callback must return a Number here, and fractions are truncated, so 12.7
                // becomes 12.
                val top = (callback() as Number).toInt()
                // With top 40 on a 100-high area, only rows 40 to 100 draw; zero or negative skips
                // clipping.
                if (top > 0) {
                    // Only draw the content below the given offset
                    drawScope.clipRect(
                        0f,
                        top.toFloat(),
                        drawScope.size.width,
                        drawScope.size.height,
                        ClipOp.Intersect,
                    ) {
                        drawScope.drawContent()
                    }
                } else {
                    drawScope.drawContent()
                }
                return Unit
            }
            else -> {
                receiver as KeyboardActionScope
                callback()
                return Unit
            }
        }
    }
}
