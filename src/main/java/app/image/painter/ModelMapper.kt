/*
 * Turns one argument into a result, with kind choosing the branch on every call and so the type
 * the argument is cast to; a mismatch throws ClassCastException. Branches pull an id from a row or
 * build a string from it, test a moment for media, give a grid item the whole line, draw a rounded
 * radial glow that extends past the draw area, or set a JSON builder's options.
 */
package app.image.painter

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp
import app.auth.ProfileBanner
import app.room.QueuedVideo
import app.social.FollowRow
import com.pelvalin.app.data.net.BlockedItem
import com.pelvalin.app.data.net.HistoryItem
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.ProductDto
import com.pelvalin.app.data.net.SearchRoomDto
import com.pelvalin.app.data.net.SearchUserDto
import kotlinx.serialization.json.JsonBuilder

class ModelMapper(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(r: Any?): Any? {
        // Kinds 7 and 8 both return Unit. Any kind not listed returns null.
        when (kind) {
            0 -> {
                // Only checks the type; an argument that is not a PlacementScope throws ClassCastException.
                r as Placeable.PlacementScope
                return Unit
            }

            // Kinds 1, 10, 11 and 20 to 28 and the last branch were library lambdas R8 merged in (ModelMapperRuntime.kt).

            2 -> {
                val drawScope = r as DrawScope
                // The glow reaches pad pixels past every edge, and contentPadding is converted
                // using the scope's own density.
                val pad = with(drawScope) { ProfileBanner.contentPadding.toPx() }
                val colors = arrayOfNulls<Color>(3)
                colors[0] = Color(0xCCB026EAL)
                colors[1] = Color(0x66E040FB)
                colors[2] = Color.Transparent
                // No entry is null, so listOfNotNull keeps all three stops, and the last one is
                // transparent at the radius.
                val list = listOfNotNull(*colors)
                val center = drawScope.center
                val size = drawScope.size.packedValue
                // Radius is 80% of the larger absolute side of the draw area.
                val radius = Math.max(
                    Float.fromBits((size shr 32 and 0x7fffffffL).toInt()),
                    Float.fromBits((size and 0x7fffffffL).toInt()),
                ) * 0.8f
                // For a 200 by 100 px area the gradient centers at (100, 50) with radius 160, and
                // beyond that the clamped edge stop stays transparent.
                val brush = Brush.radialGradient(list, center, radius)
                val offset = -pad
                // Offsets, sizes and corner radii are two floats packed into one long.
                val topLeft = (offset.toRawBits().toLong() shl 32) or (offset.toRawBits().toLong() and 0xffffffffL)
                val width = Float.fromBits((drawScope.size.packedValue shr 32).toInt())
                val grow = 2 * pad
                val height = Float.fromBits((drawScope.size.packedValue and 0xffffffffL).toInt()) + grow
                // Each side grows by 2 * pad, so 200 by 100 with pad 8 becomes 216 by 116,
                // centered on the area.
                val glowSize = ((width + grow).toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                // Adding pad makes the outer rounding follow a 12 dp corner set pad pixels inside
                // it.
                val corner = with(drawScope) { 12f.dp.toPx() } + pad
                // Equal x and y radii give circular corners.
                val cornerRadius = (corner.toRawBits().toLong() shl 32) or (corner.toRawBits().toLong() and 0xffffffffL)
                drawScope.drawRoundRect(brush, Offset(topLeft), Size(glowSize), CornerRadius(cornerRadius))
                return Unit
            }

            3 -> {
                val video = r as QueuedVideo
                val title = video.title ?: ""
                // A null title becomes empty, so the result keeps three tab-separated fields,
                // though a tab inside the title would add one.
                return "${video.videoId}\t$title\t${video.timestamp}"
            }

            4 -> {
                // Ignores the argument, so any value, null included, is accepted, and branches 7
                // and 8 do the same.
                return Unit
            }

            5 -> {
                val searchRoomDto = r as SearchRoomDto
                val id = searchRoomDto.id
                // An id of 42 gives "room-42".
                return "room-" + id
            }

            6 -> {
                val searchUserDto = r as SearchUserDto
                val userId = searchUserDto.userId
                return userId
            }

            8 -> {
                return Unit
            }

            7 -> {
                return Unit
            }

            9 -> {
                val blockedItem = r as BlockedItem
                val userId = blockedItem.userId
                return userId
            }

            12 -> {
                val followRow = r as FollowRow
                val userId = followRow.userId
                return userId
            }

            13 -> {
                val momentDto = r as MomentDto
                val video = momentDto.video
                // The result is false only when both video and link are null.
                if (video != null || momentDto.link != null) {
                    return true
                }
                return false
            }

            14 -> {
                val productDto = r as ProductDto
                return productDto.id
            }

            15 -> {
                // Kinds 15 to 17 span the whole line of a lazy grid. (R8 read the scope's maxLineSpan from the one
                // scope object, LazyGridItemSpanScopeImpl, so the argument looked unused.)
                return GridItemSpan((r as LazyGridItemSpanScope).maxLineSpan)
            }

            16 -> {
                return GridItemSpan((r as LazyGridItemSpanScope).maxLineSpan)
            }

            17 -> {
                return GridItemSpan((r as LazyGridItemSpanScope).maxLineSpan)
            }

            18 -> {
                val historyItem = r as HistoryItem
                return historyItem.id
            }

            19 -> {
                // R8's fields in JsonBuilder's declaration order: c, b, g and a.
                val jsonBuilder = r as JsonBuilder
                // Decoding skips JSON keys that match no property instead of failing.
                jsonBuilder.ignoreUnknownKeys = true
                // Null properties are left out when encoding, and absent nullable ones decode as
                // null.
                jsonBuilder.explicitNulls = false
                // A null for a non-null property, or an unknown enum name, falls back to the
                // property's default.
                jsonBuilder.coerceInputValues = true
                // Properties still equal to their defaults are not written.
                jsonBuilder.encodeDefaults = false
                return Unit
            }

        }
        return null
    }
}
