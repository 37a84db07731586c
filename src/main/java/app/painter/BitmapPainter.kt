/*
 * Draws a sub-rectangle of an ImageBitmap, stretched to fill the draw scope. srcOffset and srcSize
 * each pack two 32-bit ints, with x or width in the high half and y or height in the low half.
 * Alpha and color filter are stored here and passed straight to the image draw call, so the base
 * Painter never needs a layer for them.
 */
package app.painter

import node.UserEntry
import app.moments.ui.AppUtils
import drawscope.DrawScope
import graphics.ColorKt
import graphics.GiftInfo
import graphics.ImageBitmap
import app.value.ComposeKeys
import unit.IntOffset
import unit.IntSize

class BitmapPainter(
    val image: ImageBitmap,
    val srcOffset: Long,
    val srcSize: Long
) : Painter() {

    var imageAlpha: Float = 1.0f
    var imageColorFilter: GiftInfo? = null
    var filterQuality: Int = 1
    val imageSize: Long = srcSize

    override val intrinsicSize: Long
        get() = AppUtils.toSize(imageSize)

    init {
        // Throws IllegalArgumentException on a negative part or a size larger than the bitmap; for
        // example, srcSize (100 shl 32) or 50 means 100 wide and 50 high, and fails on a bitmap
        // narrower than 100 pixels.
        require(
            (srcOffset shr 32).toInt() >= 0 && (srcOffset and 0xFFFFFFFFL).toInt() >= 0 &&
                (srcSize shr 32).toInt() >= 0 && (srcSize and 0xFFFFFFFFL).toInt() >= 0 &&
                (srcSize shr 32).toInt() <= image.bitmap.width && (srcSize and 0xFFFFFFFFL).toInt() <= image.bitmap.height
        )
    }

    /**
     * Returning true tells Painter.draw the alpha is handled here, so it creates no paint and no
     * layer.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.imageAlpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: GiftInfo?): Boolean {
        this.imageColorFilter = colorFilter
        return true
    }

    /**
     * Equality and hashCode cover the image, source rectangle and filter quality but not the
     * current alpha or color filter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (!ColorKt.filterQualityEquals(
                filterQuality,
                other.filterQuality
            )
        ) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode() * 31
        result = ComposeKeys.combineHash(srcOffset, result, 31)
        result = ComposeKeys.combineHash(srcSize, result, 31)
        result = result + filterQuality.hashCode()
        return result
    }


    override fun onDraw(drawScope: UserEntry) {
        // Destination size is the draw scope size rounded to whole pixels, packed as an IntSize.
        val dstSize = (Math.round(Float.fromBits((drawScope.canvasDrawScope.size shr 32).toInt())).toLong() shl 32) or
            (Math.round(Float.fromBits((drawScope.canvasDrawScope.size and 0xFFFFFFFFL).toInt())).toLong() and 0xFFFFFFFFL)
        // Offset 0L draws from the scope's top-left corner, so the source rectangle is scaled to
        // dstSize.
        DrawScope.drawImageDefault(
            drawScope, image, srcOffset, srcSize, 0L,
            dstSize, this.imageAlpha, this.imageColorFilter,
            filterQuality, 328
        )
    }

    override fun toString(): String {
        // Only qualities 0 to 3 have names; any other value prints as Unknown.
        val filterQualityString = when {
            ColorKt.filterQualityEquals(
                filterQuality,
                0
            ) -> "None"
            ColorKt.filterQualityEquals(
                filterQuality,
                1
            ) -> "Low"
            ColorKt.filterQualityEquals(
                filterQuality,
                2
            ) -> "Medium"
            ColorKt.filterQualityEquals(
                filterQuality,
                3
            ) -> "High"
            else -> "Unknown"
        }
        return "BitmapPainter(image=$image, srcOffset=${IntOffset(
            srcOffset
        )}, srcSize=${IntSize(
            srcSize
        )}, filterQuality=$filterQualityString)"
    }
}
