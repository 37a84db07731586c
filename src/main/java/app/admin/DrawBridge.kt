@file:JvmName("DrawBridge")

package app.admin

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * DrawScope.drawImage for Java callers, which can't name its mangled JVM name: offsets and sizes come packed
 * (x or width in the high 32 bits, y or height in the low 32), the filter quality as its value (0 None to 3 High).
 */
fun drawImage(scope: DrawScope, image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, alpha: Float, filterQuality: Int) =
    scope.drawImage(
        image,
        IntOffset((srcOffset shr 32).toInt(), srcOffset.toInt()),
        IntSize((srcSize shr 32).toInt(), srcSize.toInt()),
        IntOffset((dstOffset shr 32).toInt(), dstOffset.toInt()),
        IntSize((dstSize shr 32).toInt(), dstSize.toInt()),
        alpha,
        filterQuality = listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)[filterQuality],
    )
