/*
 * Each call saves the canvas, applies a translate-then-scale transform, runs drawAvatar and
 * restores the canvas in a finally block. The instance is itself a DrawScope lambda, so it can be
 * passed wherever a draw block is expected.
 */
package app.avatar.render

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.pelvalin.app.data.net.AvatarItemDto
import com.pelvalin.app.data.net.AvatarLookDto
import kotlin.math.min

/** Scales the 100x160 avatar to the canvas, pins it to the bottom edge and draws it. */
class AvatarCanvasDrawer(
    private val look: AvatarLookDto,
    private val parts: Map<String, AvatarItemDto>,
    private val scale: Float,
    private val mirrored: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val look = look
        val parts = parts
        val scale = scale
        val mirrored = mirrored
        // The packed Size keeps the width in its high 32 bits and the height in its low 32, each
        // read back as float bits.
        val unitX = canvas.size.packedValue.let { size -> Float.fromBits((size shr 32).toInt()) } / 100f
        val unitY = canvas.size.packedValue.let { size -> Float.fromBits(size.toInt()) } / 160f
        // The smaller ratio keeps the figure inside both dimensions; for example, a 300x320 canvas
        // gives unitX 3, unitY 2 and unit 2, so offsetX is (300 - 200) / 2 = 50.
        val unit = min(unitX, unitY)
        // Centres the 100-unit width: (width - 100*unit) / 2 (R8's outlined helper, written out).
        val offsetX = (
            canvas.size.packedValue.let { size -> Float.fromBits((size shr 32).toInt()) } -
            100f * unit) / 2f
        // For a 200x480 canvas, unit is 2 and offsetY is 480 - 320 = 160, which leaves the spare
        // space above the figure.
        val offsetY = canvas.size.packedValue.let { size -> Float.fromBits(size.toInt()) } - 160f * unit
        val signal = canvas.drawContext
        val saved = signal.size
        signal.canvas.save()
        try {
            val transform = signal.transform
            // Translate is applied before scale, so the offsets are in canvas pixels while
            // drawAvatar works in 100x160 avatar units.
            transform.translate(offsetX, offsetY)
            transform.scale(unit, unit, Offset.Zero)
            canvas.drawAvatar(look, parts, scale, mirrored)
        } finally {
            // Restoring in finally and resetting the saved size undo the transform even when
            // drawing throws, so later draws in this scope are not shifted or scaled.
            signal.canvas.restore()
            signal.size = saved
        }
    }
}
