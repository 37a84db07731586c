/*
 * Lets a Compose DrawStyle control how Android text spans are painted by copying it onto the
 * TextPaint each time text is drawn. Implementing UpdateAppearance tells the text layout that the
 * span changes only how text looks, not its measurement. Fill only switches the paint mode, while
 * Stroke maps each Compose setting to its Android Paint counterpart.
 */
package app.textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * A [CharacterStyle] that sets the paint style (fill or stroke) at
 * draw time, and for stroke mode sets width, miter limit, join, end cap
 * and path effect.
 */
class StrokeFillSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {

    /**
     * A null paint is ignored.
     */
    override fun updateDrawState(tp: TextPaint?) {
        tp?.run {
            // The qualified reference is needed because inside run an unqualified style would
            // resolve to the TextPaint's own style property.
            when (val style = this@StrokeFillSpan.style) {
                // Fill changes only the mode and leaves any earlier stroke width, join, cap and
                // path effect on the paint.
                Fill -> {
                    this.style = Paint.Style.FILL
                }
                is Stroke -> {
                    this.style = Paint.Style.STROKE
                    strokeWidth = style.width
                    strokeMiter = style.miter
                    // Compose joins are compared by value; any join other than the three listed
                    // falls back to miter.
                    strokeJoin = when {
                        style.join == StrokeJoin.Miter -> Paint.Join.MITER
                        style.join == StrokeJoin.Round -> Paint.Join.ROUND
                        style.join == StrokeJoin.Bevel -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    // Caps map the same way, with butt as the fallback for any other value.
                    strokeCap = when {
                        style.cap == StrokeCap.Butt -> Paint.Cap.BUTT
                        style.cap == StrokeCap.Round -> Paint.Cap.ROUND
                        style.cap == StrokeCap.Square -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // A null Compose path effect sets null, which clears any effect already on the
                    // paint.
                    pathEffect = style.pathEffect?.asAndroidPathEffect()
                }
                else -> {
                    // Other cases not handled for StrokeFillSpan
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
