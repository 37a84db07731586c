/*
 * Paints one frame of the world map onto a Compose DrawScope: first the part of the map picture
 * the view covers, then each march as a dashed line with a dot placed by elapsed time, then the
 * castle pins with their labels. Every world point goes through worldToScreen with the same
 * origin, zoom and centre, all computed at the top of invoke, so the picture, lines and pins stay
 * aligned. Castle pictures come from CastleImageCache under the key that castleTextureKey builds,
 * and a plain dot stands in for any picture that is not yet present.
 */
package app.auth

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Canvas draw callback for the world map: the visible part of the map picture,
 * the dashed march lines with their moving dots, and the castle pins with labels.
 */
class MapMarkerDrawer(
    val mapData: CastleRingState,
    val mapImageRef: ImageBitmap?,
    val originX: Float,
    val originY: Float,
    val currentTime: Long,
    val selectedId: Long,
    val textMeasurer: TextMeasurer,
    val selectedTextStyle: TextStyle,
    val textStyle: TextStyle,
) : (DrawScope) -> Unit {

    /**
     * Layers are drawn in a fixed order, so each later layer covers the earlier ones: picture,
     * dark overlay, march lines, then pins.
     */
    override fun invoke(drawScope: DrawScope) {
        val cpxUnit = Math.max(drawScope.size.width, drawScope.size.height)
        // The zoom makes 1.2 times mapData.r span the longer side of the view; for a 1080 by 1920
        // view and r of 1000 it is 1920 / 1200 = 1.6.
        val zoom = cpxUnit / (mapData.r * 2f * 0.6f)
        val cx = drawScope.size.width / 2f
        // The origin is placed at 42% of the view's height rather than at the vertical middle.
        val cy = drawScope.size.height * 0.42f

        val mapImage = mapImageRef
        if (mapImage != null) {
            // Source rectangle of the map picture (4 world units per pixel) visible in the viewport.
            val l = (originX - cx / zoom - (-3950f)) / 4f
            // l and l2 are the view's top-left world corner, shifted by fixed offsets and divided
            // by 4 into picture pixels; either may be negative or lie past the picture's edge.
            val l2 = (originY - cy / zoom - (-7858f)) / 4f
            val w = drawScope.size.width / zoom / 4f
            val h = drawScope.size.height / zoom / 4f
            // Clamping keeps the source rectangle inside the picture and at least one pixel wide
            // and high, so drawImage never gets an empty or out-of-range region.
            val srcX = l.roundToInt().coerceIn(0, mapImage.width - 1)
            val srcY = l2.roundToInt().coerceIn(0, mapImage.height - 1)
            val srcW = w.roundToInt().coerceIn(1, mapImage.width - srcX)
            val srcH = h.roundToInt().coerceIn(1, mapImage.height - srcY)
            // The destination is shifted by the gap between the clamped, rounded source corner and
            // the exact one, scaled to screen pixels; with l = -10 and zoom 1.6, srcX becomes 0
            // and the picture starts 10 × 4 × 1.6 = 64 px right of the view's edge.
            drawScope.drawImage(
                mapImage,
                srcOffset = IntOffset(srcX, srcY),
                srcSize = IntSize(srcW, srcH),
                dstOffset = IntOffset(((srcX - l) * 4f * zoom).roundToInt(), ((srcY - l2) * 4f * zoom).roundToInt()),
                dstSize = IntSize((srcW * 4f * zoom).roundToInt(), (srcH * 4f * zoom).roundToInt()),
                filterQuality = FilterQuality.High,
            )
        }
        // Subtle dark overlay over the map picture.
        drawScope.drawRect(Color(0x33000000))

        val dt = currentTime - mapData.alindi
        // now is mapData.simdi moved forward by the time that has passed since mapData.alindi, in
        // the same units as currentTime.
        val now = dt + mapData.simdi
        val dashed = PathEffect.dashPathEffect(floatArrayOf(10f, 8f), 0f)

        for (walk in mapData.yuruyusler as List<PerimeterWalk>) {
            val start = worldToScreen(originX, zoom, cx, originY, cy, walk.startX, walk.startY)
            val end = worldToScreen(originX, zoom, cx, originY, cy, walk.endX, walk.endY)
            // Any kind not listed here falls to the red default, and several kinds share a colour.
            val col = when (walk.kind) {
                "tarzika" -> Color(0xFFFF9E40)
                "toplama" -> Color(0xFFFFD54F)
                "mgozcu" -> Color(0xFF80D8FF)
                "donus" -> Color(0xFF7CFFB2)
                "gozcu" -> Color(0xFF80D8FF)
                "maden" -> Color(0xFFFFD54F)
                "toplu" -> Color(0xFFFF9E40)
                else -> Color(0xFFFF5252)
            }
            drawScope.drawLine(col.copy(alpha = 0.55f), start, end, strokeWidth = 2.5f, pathEffect = dashed)
            // Progress is the share of the span from walk.bit to walk.base that has already
            // passed, clamped to 0..1. The divisor is at least 1, so a span of zero or less can't
            // divide by zero. With bit 1000, base 3000 and now 2000, the dot sits halfway along
            // the line.
            val wt = ((now - walk.bit).toFloat() / Math.max(1L, walk.base - walk.bit)).coerceIn(0f, 1f)
            val dot = Offset((end.x - start.x) * wt + start.x, (end.y - start.y) * wt + start.y)
            drawScope.drawCircle(col.copy(alpha = 0.35f), radius = 14f, center = dot)
            drawScope.drawCircle(col, radius = 7f, center = dot)
            drawScope.drawCircle(Color.White, radius = 7f, center = dot, style = Stroke(width = 1.5f))
        }

        // The selected castle is ordered so that it is drawn on top.
        val sorted = (mapData.kaleler as List<CastleSummary>).sortedWith(IdEqualityComparator(selectedId))

        for (area in sorted) {
            val p = worldToScreen(originX, zoom, cx, originY, cy, area.posX.toFloat(), area.posY.toFloat())
            // A pin is skipped only when its point lies more than 60 px outside the view, so pins
            // and labels at the edge are still drawn.
            if (p.x < -60f || p.y < -60f || p.x > drawScope.size.width + 60f || p.y > drawScope.size.height + 60f) {
                continue
            }

            val sel = area.id == selectedId
            // Pin size is set in dp, so it keeps the same physical size at every zoom.
            val r = with(drawScope) { (if (sel) 64 else 38).dp.toPx() }

            if (sel) {
                drawScope.drawCircle(
                    brush = Brush.radialGradient(listOf(Color(0x88FFD27A), Color.Transparent), center = p, radius = r),
                    radius = r,
                    center = p,
                )
            }
            if (area.shielded) {
                drawScope.drawCircle(Color(0xAA4FC3F7), radius = r * 0.55f, center = p, style = Stroke(width = 2.5f))
            }

            val castleTex = CastleImageCache.images[castleTextureKey(area.level)]
            if (castleTex != null) {
                // The height follows the picture's aspect ratio at width r. The divisor is at
                // least 1, so a zero-width picture can't cause a division by zero.
                val texHeight = r * castleTex.height / Math.max(1, castleTex.width)
                // The picture is centred horizontally on the point and raised so that three
                // quarters of its height sits above it.
                drawScope.drawImage(
                    castleTex,
                    dstOffset = IntOffset((p.x - r / 2f).roundToInt(), (p.y - 0.75f * texHeight).roundToInt()),
                    dstSize = IntSize(r.roundToInt(), texHeight.roundToInt()),
                    filterQuality = FilterQuality.High,
                )
            } else {
                drawScope.drawCircle(Color(if (sel) 0xFFFFD49A else 0xFFE0E0E0), radius = r / 5f, center = p)
            }
            val tag = area.alliance
            // A non-blank alliance tag is added in brackets before the name; a blank one adds
            // nothing.
            val label = (if (!tag.isBlank()) "[$tag] " else "") + area.name
            val layout = textMeasurer.measure(
                AnnotatedString(label),
                style = if (sel) selectedTextStyle else textStyle,
                maxLines = 1,
            )
            // The label is centred under the point, 0.28 × r below it, so its offset grows with
            // the pin size.
            drawScope.drawText(
                layout,
                topLeft = Offset(p.x - layout.size.width / 2f, 0.28f * r + p.y),
            )
        }
    }
}

/** A world point on screen: its distance from the view's origin, zoomed, from the view's centre. */
fun worldToScreen(originX: Float, zoom: Float, cx: Float, originY: Float, cy: Float, x: Float, y: Float): Offset =
    Offset((x - originX) * zoom + cx, (y - originY) * zoom + cy)

/** The castle pictures by their key, as they are loaded from the game's image folder; a pin without one is a dot. */
object CastleImageCache {
    // This is a Compose snapshot state map, so reads of it are tracked, and adding a picture later
    // makes those reads run again, replacing the fallback dot.
    val images: MutableMap<String, ImageBitmap> = androidx.compose.runtime.mutableStateMapOf()
}

/** The key (the picture's path in the game's image folder) of a castle of [level]. */
fun castleTextureKey(level: Int): String = "kale$level.png"
