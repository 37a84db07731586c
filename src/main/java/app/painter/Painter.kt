/*
 * Base for painters drawn into a draw scope. draw remembers the last alpha, color filter and
 * layout direction and passes each to the subclass only when it changes; if a subclass returns
 * false, the value goes on a lazily created paint and drawing goes through a saved layer. Drawing
 * is limited to the requested size by insetting the canvas transform on the right and bottom, and
 * the inset is undone after onDraw, including when it throws.
 */
package app.painter

import app.json.LongParser
import node.UserEntry
import app.notifications.AppUiComponents
import unit.LayoutDirection
import drawing.DrawTransform
import graphics.ColorKt
import graphics.GiftInfo

abstract class Painter {
    var alpha: Float = 1.0f
    var colorFilter: GiftInfo? = null
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    var useLayer = false
    /**
     * Created on the first alpha or filter a subclass declines, then reused for later draws.
     */
    var paint: LongParser? = null

    abstract fun applyAlpha(alpha: Float): Boolean

    abstract fun applyColorFilter(colorFilter: GiftInfo?): Boolean

    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    abstract fun onDraw(drawScope: UserEntry)

    abstract val intrinsicSize: Long

    fun draw(drawScope: UserEntry, size: Long, alpha: Float, colorFilter: GiftInfo?) {
        // Compared with the cached value, so an unchanged alpha, including 1.0 on the first draw,
        // never reaches applyAlpha.
        if (this.alpha != alpha) {
            if (!applyAlpha(
                    alpha
                )) {
                // Full opacity needs no layer, so the paint keeps alpha 1 and the layer is turned
                // off.
                if (alpha == 1.0f) {
                    paint?.setAlpha(alpha)
                    useLayer = false
                } else {
                    val p = paint ?: ColorKt.createPaint().also { paint = it }
                    p.setAlpha(alpha)
                    useLayer = true
                }
            }
            this.alpha = alpha
        }

        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(
                    colorFilter
                )) {
                // A null filter clears it from any existing paint and turns the layer off; a
                // non-null one needs the paint and a layer.
                if (colorFilter == null) {
                    paint?.setColorFilter(
                        null
                    )
                    useLayer = false
                } else {
                    val p = paint ?: ColorKt.createPaint().also { paint = it }
                    p.setColorFilter(colorFilter)
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }

        val layoutDirection = drawScope.layoutDirection
        // The subclass hears of a direction change once; the new value is cached so later draws in
        // the same direction skip the call.
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(
                layoutDirection
            )
            this.layoutDirection = layoutDirection
        }

        val canvasDrawScope = drawScope.canvasDrawScope
        val targetSize = canvasDrawScope.size
        val dstWidth = Float.fromBits((targetSize shr 32).toInt())
        val w = Float.fromBits((size shr 32).toInt())
        val dstHeight = Float.fromBits(
            (canvasDrawScope.size and 0xFFFFFFFFL).toInt()
        )
        val h = Float.fromBits(
            (size and 0xFFFFFFFFL).toInt()
        )
        // Example: a 200x100 canvas and size 150x80 give right 50 and bottom 20, so onDraw sees a
        // 150x80 area at the top-left.
        val right = dstWidth - w
        val bottom = dstHeight - h

        (canvasDrawScope.drawContext.transform as DrawTransform).inset(0.0f, 0.0f, right, bottom)
        // Zero alpha or an empty size skips onDraw, but the inset below is still undone.
        if (alpha > 0.0f && w > 0.0f && h > 0.0f) {
            try {
                if (useLayer) {
                    // Packs the float bits of w and h into one long, giving a layer rectangle from
                    // the origin to the drawn size.
                    val l = (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xFFFFFFFFL)
                    val rect = AppUiComponents.unpackRect(0L, l)
                    val canvas = drawScope.canvasDrawScope.drawContext.canvas
                    val p = paint ?: ColorKt.createPaint().also { paint = it }
                    // restore in finally pairs with saveLayer even when onDraw throws.
                    try {
                        canvas.saveLayer(
                            rect,
                            p
                        )
                        onDraw(drawScope)
                    } finally {
                        canvas.restore()
                    }
                } else {
                    onDraw(drawScope)
                }
            } catch (throwable: Throwable) {
                (canvasDrawScope.drawContext.transform as DrawTransform).inset(-0.0f, -0.0f, -right, -bottom)
                // The transform is restored before rethrowing, because the undo after this block
                // is not reached on an exception.
                throw throwable
            }
        }
        (canvasDrawScope.drawContext.transform as DrawTransform).inset(-0.0f, -0.0f, -right, -bottom)
    }
}
