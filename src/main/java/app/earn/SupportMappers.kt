/*
 * Maps one value to a list key, label, transition spec or drawing, choosing the branch by the
 * integer kind. Branches cast the argument to the type they expect, so a mismatched value throws
 * ClassCastException everywhere except the timestamp branch. Kinds build on one another: the
 * transition branch creates a second instance with kind 15 and uses it as its offset function.
 */
package app.earn

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.room3.ChatLine
import app.room3.ModeratorSection
import app.room3.PhoneMusicTrack
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.ModeratorItem
import com.pelvalin.app.data.net.OrgApplicationDto
import com.pelvalin.app.data.net.RoomBanItem
import com.pelvalin.app.data.net.RoomListItem
import com.pelvalin.app.data.net.RoomRankItemDto
import com.pelvalin.app.data.net.RoomRankWinnerDto
import com.pelvalin.app.data.net.RoomTopItem
import com.pelvalin.app.data.net.RoomViewerDto
import com.pelvalin.app.data.net.SeatDto
import com.pelvalin.app.data.net.SupportMessageDto
import java.time.Instant

/** List keys, labels, draw and transition lambdas, chosen by [kind]. */
class SupportMappers(val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? = when (kind) {
        // Each of these kinds negates an Int, so 120 becomes -120.
        0, 1, 8, 9, 10, 11, 12, 15 -> { -(value as Int) }
        2 -> { (value as SupportMessageDto).id }
        3 -> { (value as OrgApplicationDto).id }
        4 -> { (value as RoomRankItemDto).roomId }
        // A rank of 3 with a blank title gives "3. <ownerName> +<compact gold>"; a non-blank title
        // replaces the owner name.
        5 -> {
            val winner = value as RoomRankWinnerDto
            "${winner.rank}. ${if (winner.title.isBlank()) winner.ownerName else winner.title} +${app.feature.formatCompactCount(winner.amountGold)}"
        }
        6 -> { value as String }
        7 -> { (value as PhoneMusicTrack).uri.toString() }
        13 -> {
            value as AnimatedContentTransitionScope<*>
            // Kind 15 is the slide's offset: the new content comes in from above its height.
            (slideInVertically(initialOffsetY = SupportMappers(15) as (Int) -> Int) + fadeIn()) togetherWith fadeOut()
        }
        // Only checks that the value is a ModeratorSection and yields Unit.
        14 -> {
            value as ModeratorSection
            Unit
        }
        16 -> { (value as ChatLine).id }
        17 -> {
            // Draws a plus sign centred in the drawing area.
            val scope = value as DrawScope
            // Each arm spans 34% of the shorter side, so a 100×80 area gives armLength 27.2 and
            // half 13.6.
            val armLength = scope.size.minDimension * 0.34f
            val strokeWidth = with(scope) { 2.2f.dp.toPx() }
            val color = Color.White.copy(alpha = 0.6f)
            // The packed centre holds x's float bits in the high 32 bits and y's in the low 32;
            // Offset is rebuilt the same way below.
            val center = scope.center.packedValue
            val centerX = Float.fromBits((center shr 32).toInt())
            val centerY = Float.fromBits((center and 0xffffffffL).toInt())
            val half = armLength / 2
            // The horizontal arm runs from centerX - half to centerX + half at centerY; Round caps
            // extend each end by half the stroke width.
            scope.drawLine(
                color,
                Offset(((centerX - half).toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)),
                Offset(((centerX + half).toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)),
                strokeWidth, StrokeCap.Round,
            )
            // The vertical arm runs the same length along centerY at centerX.
            scope.drawLine(
                color,
                Offset((centerX.toRawBits().toLong() shl 32) or ((centerY - half).toRawBits().toLong() and 0xffffffffL)),
                Offset((centerX.toRawBits().toLong() shl 32) or ((centerY + half).toRawBits().toLong() and 0xffffffffL)),
                strokeWidth, StrokeCap.Round,
            )
            Unit
        }
        18 -> { (value as RoomBanItem).userId }
        19 -> { (value as GiftDto).id }
        20 -> { (value as ModeratorItem).userId }
        21 -> { (value as RoomListItem).id }
        // Returns the Int unchanged.
        22 -> { value as Int }
        // A row of the room's seat grid (SeatUi), keyed by its first seat.
        23 -> { ((value as List<*>).first() as SeatDto).seatIndex }
        24 -> { (value as RoomTopItem).userId }
        // The m- and a- prefixes keep keys distinct when the same userId appears under both kinds
        // 25 and 26.
        25 -> { "m-${(value as RoomViewerDto).userId}" }
        26 -> { "a-${(value as RoomViewerDto).userId}" }
        27 -> { (value as RoomViewerDto).displayName }
        // Parses an ISO-8601 instant to epoch milliseconds; an unparseable or non-String value
        // yields null. Any other kind reads the first element of a Pair, giving 9 when the value
        // is null.
        28 -> { runCatching { Instant.parse(value as String).toEpochMilli() }.getOrNull() }
        else -> { (value as Pair<Int, *>?)?.first ?: 9 }
    }
}
