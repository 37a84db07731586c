package app.avatar.render

import app.value.ComposeKeys
import com.pelvalin.app.data.net.AvatarLookDto
import kotlin.math.min
import l3.DrawCanvas
import u0.CanvasDrawScope

/** Scales the 100x160 avatar to the canvas, pins it to the bottom edge and draws it. */
class AvatarCanvasDrawer(
    private val look: AvatarLookDto,
    private val parts: AvatarParts,
    private val scale: Float,
    private val mirrored: Boolean,
) : (CanvasDrawScope) -> Unit {
    override fun invoke(canvas: CanvasDrawScope) {
        val look = look
        val parts = parts
        val scale = scale
        val mirrored = mirrored
        // Size is packed as float bits: width in the high 32 bits, height in the low 32.
        val unitX = canvas.size.let { size -> Float.fromBits((size shr 32).toInt()) } / 100f
        val unitY = canvas.size.let { size -> Float.fromBits(size.toInt()) } / 160f
        // The smaller unit keeps the 100x160 ratio. For example, a 200x480 canvas gives unit 2.
        val unit = min(unitX, unitY)
        val offsetX = ComposeKeys.fitScale(
            unit,
            100f,
            canvas.size.let { size -> Float.fromBits((size shr 32).toInt()) },
            2f,
        )
        // Pins the avatar to the bottom edge: 480 - 160*2 = 160.
        val offsetY = canvas.size.let { size -> Float.fromBits(size.toInt()) } - 160f * unit
        val signal = canvas.drawContext
        val saved = signal.size
        signal.canvas.save()
        try {
            val transform = signal.transform as DrawCanvas
            transform.translate(offsetX, offsetY)
            transform.scale(unit, unit, 0L)
            drawAvatar(canvas, look, parts, scale, mirrored)
        } finally {
            // Runs in finally so a throwing draw still restores the canvas.
            ComposeKeys.restoreCanvas(signal, saved)
        }
    }
}
