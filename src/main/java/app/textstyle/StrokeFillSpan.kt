package app.textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.drawstyle.DrawStyle
import app.drawstyle.Fill
import app.drawstyle.Stroke
import app.graphics.strokeCapEquals
import app.graphics.strokeJoinEquals

/**
 * A [CharacterStyle] that sets the paint style (fill or stroke) at
 * draw time, and for stroke mode sets width, miter limit, join, end cap
 * and path effect.
 */
class StrokeFillSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {

    /**
     * A null paint is left untouched. As an UpdateAppearance span, it changes only how text is
     * drawn, not its metrics.
     */
    override fun updateDrawState(tp: TextPaint?) {
        tp?.run {
            // This local shadows the paint's own style, so inside run the paint's property must be
            // written as this.style.
            when (val style = this@StrokeFillSpan.style) {
                Fill -> {
                    this.style = Paint.Style.FILL
                }
                is Stroke -> {
                    this.style = Paint.Style.STROKE
                    strokeWidth = style.width
                    strokeMiter = style.miter
                    // Join codes outside 0..2 fall back to MITER. Cap codes below fall back to
                    // BUTT in the same way.
                    strokeJoin = when {
                        style.join.strokeJoinEquals(0) -> Paint.Join.MITER
                        style.join.strokeJoinEquals(1) -> Paint.Join.ROUND
                        style.join.strokeJoinEquals(2) -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    strokeCap = when {
                        style.cap.strokeCapEquals(0) -> Paint.Cap.BUTT
                        style.cap.strokeCapEquals(1) -> Paint.Cap.ROUND
                        style.cap.strokeCapEquals(2) -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // Assigning null also clears any path effect an earlier span left on the
                    // shared paint.
                    pathEffect = style.pathEffect?.nativePathEffect
                }
                else -> {
                    // Other cases not handled for StrokeFillSpan
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
