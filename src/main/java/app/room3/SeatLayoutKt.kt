/*
 * Animates gift flights over a full-screen layer. SeatGrid collects the flight list and writes the
 * layer's layout coordinates into a shared ViewModelHolder. Each SeatItem runs a 1460 ms clock,
 * and seatMotion turns it into position, scale, opacity and bank. Takeoff comes from centerOffset
 * and landing from seatOffset, both in the layer's own coordinates, so both are null until the
 * layer is attached. A flight whose receiver has an attached primary target also gets a mirrored
 * copy that flies there.
 */
@file:JvmName("SeatLayoutKt")

package app.room3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.giftEmoji
import app.image.RemoteImage
import app.theme.accentBrush
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.PI
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.math.sin

val FlightRed = Color(0xFFFF1744)
val FlightGold = Color(0xFFFFD54F)

/**
 * Holds null unless a provider supplies an ItemCache.
 */
val LocalValuePack = staticCompositionLocalOf<ItemCache?> { null }

@Composable
fun SeatGrid(ucuslar: StateFlow<List<GiftFlight>>, hedefler: ItemCache) {
    val seats by ucuslar.collectAsState()
    // Refreshed on every layout pass of the Box below and read by each SeatItem, so items always
    // measure against the latest coordinates.
    val holder = remember { ViewModelHolder() }
    if (seats.isEmpty()) return
    Box(modifier = Modifier.fillMaxSize().onGloballyPositioned { holder.state = it }) {
        for (s in seats) {
            val primary = hedefler.primaryMap[s.receiverId]?.takeIf { it.isAttached }
            // Draws the normal copy when the receiver has no attached primary target, or when it
            // also has an attached secondary one, so a receiver with both gets two copies.
            if (primary == null || hedefler.secondaryMap[s.receiverId]?.takeIf { it.isAttached } != null) {
                key(s.id) { SeatItem(s, hedefler, holder) }
            }
            if (primary != null) {
                // The negated key keeps the mirrored copy's identity apart from the normal copy of
                // the same flight.
                key(-s.id) { SeatItem(s, hedefler, holder, true) }
            }
        }
    }
}


@Composable
fun SeatItem(
    seat: GiftFlight, items: ItemCache, holder: ViewModelHolder,
    mirrored: Boolean = false,
) {
    // Keyed on the flight id, so a new flight restarts the clock at zero.
    val progress = remember(seat.id) { Animatable(0f) }
    LaunchedEffect(seat.id) {
        // Goes linearly to 1460 over 1460 ms, so progress.value reads as elapsed milliseconds and
        // matches the phase bounds in seatMotion.
        progress.animateTo(1460f, tween(durationMillis = 1460, easing = LinearEasing))
    }
    Box(modifier = Modifier.fillMaxSize()) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Motion is computed inside the draw, offset and graphicsLayer lambdas, so reading
            // progress there moves and redraws the gift each frame without recomposing.
            val motion = seatMotion(progress.value, centerOffset(holder), seatOffset(holder, mirrored, items, seat), density)
            if (motion.shrink > 0f) {
                // A gold halo 40 dp wide at scale 1 that fades along with the icon.
                drawCircle(FlightGold.copy(alpha = 0.3f * motion.shrink), radius = 40.dp.toPx() * motion.scale, center = motion.offset)
            }
        }
        val iconSize = 96.dp
        Box(
            modifier = Modifier
                .offset {
                    val motion = seatMotion(progress.value, centerOffset(holder), seatOffset(holder, mirrored, items, seat), density)
                    // Shifts by half the 96 dp box so the icon's centre, not its corner, sits on
                    // the motion point.
                    val half = iconSize.toPx() / 2f
                    IntOffset((motion.offset.x - half).roundToInt(), (motion.offset.y - half).roundToInt())
                }
                .size(iconSize)
                .graphicsLayer {
                    val motion = seatMotion(progress.value, centerOffset(holder), seatOffset(holder, mirrored, items, seat), density)
                    scaleX = motion.scale
                    scaleY = motion.scale
                    alpha = motion.shrink
                    rotationZ = motion.wing
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(text = giftEmoji(seat.giftCode), fontSize = 56.sp, lineHeight = 64.sp)
            val url = seat.iconUrl
            if (url != null) RemoteImage(url, null, Modifier.size(76.dp))
        }
        val qty = seat.quantity
        // Only the normal copy shows the count, so a mirrored flight never repeats it. Its corner
        // sits at the layer centre, and it fades in over the first 460 ms.
        if (qty > 1 && !mirrored) {
            Text(
                text = "${qty}x",
                modifier = Modifier
                    .offset { centerOffset(holder)?.let { IntOffset(it.x.roundToInt(), it.y.roundToInt()) } ?: IntOffset.Zero }
                    .graphicsLayer { alpha = (progress.value / 460f).coerceIn(0f, 1f) },
                style = TextStyle(
                    brush = accentBrush(), fontSize = 26.sp, fontWeight = FontWeight.Black,
                    fontStyle = FontStyle.Italic, lineHeight = 30.sp,
                ),
            )
        }
    }
}


fun seatOffset(
    holder: ViewModelHolder, mirrored: Boolean, items: ItemCache, seat: GiftFlight,
): Offset? {
    // Mirrored copies aim at the primary target, others at whatever findVisible returns. The
    // result is the target's centre in layer coordinates, or null when either side is missing or
    // detached.
    val size = holder.state?.takeIf { it.isAttached } ?: return null
    val target = (if (mirrored) items.primaryMap[seat.receiverId]?.takeIf { it.isAttached }
    else items.findVisible(seat.receiverId)) ?: return null
    // Koordinatlar ayrılmışsa hesap atılabilir; o zaman konum yok sayılır
    return runCatching { size.localBoundingBoxOf(target, false).center }.getOrNull()
}


/**
 * Centre of the layer in its own coordinates, so a 1080×2400 px layer gives (540, 1200).
 */
fun centerOffset(holder: ViewModelHolder): Offset? {
    val size = holder.state?.takeIf { it.isAttached } ?: return null
    val sw = size.size.width
    val sh = size.size.height
    val n1 = sw / 2.0f
    val n2 = sh / 2.0f
    return Offset(n1, n2)
}


fun quadraticBezier(from: Offset, ctrl: Offset, to: Offset, k: Float): Offset {
    val u = 1f - k
    // A quadratic Bézier where k = 0 gives from and k = 1 gives to. At k = 0.5 it gives a quarter
    // of each end plus half the control point.
    val fx = u * u * from.x + 2f * u * k * ctrl.x + k * k * to.x
    val fy = u * u * from.y + 2f * u * k * ctrl.y + k * k * to.y
    return Offset(fx, fy)
}


fun Modifier.withShape(key: Long?, sekil: RoundedCornerShape = CircleShape): Modifier =
    composed { if (key == null) this else this.clip(sekil) }


fun seatMotion(
    elapsedMs: Float, takeOff: Offset?, landing: Offset?, maxWing: Float,
): SeatMotion =
    if (elapsedMs <= 0f || takeOff == null) {
        SeatMotion(takeOff ?: Offset.Zero, 0f, 0f, 0f)
    } else {
        // The phases are 0 to 460 ms grow, 460 to 840 ms pulse, 840 to 1460 ms fly, then arrived;
        // each fraction is that phase's progress from 0 to 1.
        val p1 = (elapsedMs / 460f).coerceIn(0f, 1f)
        val handoffT = ((elapsedMs - 460f) / 380f).coerceIn(0f, 1f)
        val flightT = ((elapsedMs - 460f - 380f) / 620f).coerceIn(0f, 1f)
        val arrive = elapsedMs >= 1460f

        if (flightT <= 0f) {
            // Çıkış: overshoot ile hızlı büyü, üstüne hafif nabız
            val x = p1.coerceIn(0f, 1f) - 1f
            // With x = p1 − 1, the value goes from 0 at p1 = 0 to 1 at p1 = 1 and peaks near 1.11
            // at p1 = 0.5; opacity reaches 1 by p1 ≈ 0.45.
            val launch = 2.9f * x * x * x + 1f + x * 1.9f * x
            // A ±5% sine over one full period during the handoff phase.
            val pulse = (sin(handoffT * PI.toFloat() * 2f) * 0.05f + 1f) * launch
            SeatMotion(takeOff, pulse, minOf(1f, p1 * 2.2f), 0f)
        } else {
            val from = takeOff
            val to = landing
            // With no landing point the gift rises 120 × maxWing, which the caller passes as
            // density. It grows to 1.2× and fades to 0 by the end of the phase.
            if (to == null) {
                val s = 1f - flightT
                SeatMotion(
                    offset = Offset(from.x, from.y - 120f * maxWing * (1f - s * s)),
                    scale = 1f + 0.20f * (1f - s * s),
                    shrink = s,
                    wing = 0f,
                )
            } else if (arrive) {
                // Hedefe vardı
                SeatMotion(to, 0.40f, 0f, 0f)
            } else {
                // Eases the flight so the gift starts slowly and speeds up toward the target;
                // flightT 0.5 gives t ≈ 0.256.
                val t = flightT.coerceIn(0f, 1f).let { 0.65f * it * it * it + 0.35f * it }
                // The control point is midway in x and 90 × maxWing above the higher end, so the
                // path bows upward.
                val curveOut = midpoint(from, to, 90f * maxWing)
                // Banks toward the direction of travel, up to 22° at arrival, and a purely
                // vertical flight banks as if moving right.
                val bank = sign(to.x - from.x).let { if (it == 0f) 1f else it }
                val pos = quadraticBezier(from, curveOut, to, t)
                val s = 1f - 0.6f * t
                SeatMotion(pos, s, 1f, bank * 22f * t)
            }
        }
    }


fun midpoint(from: Offset, to: Offset, lift: Float): Offset =
    Offset((to.x + from.x) / 2f, minOf(from.y, to.y) - lift)


/** Where a flying gift is ([offset]), its [scale], its opacity ([shrink]) and its bank in degrees ([wing]) at a moment of its flight. */
data class SeatMotion(val offset: Offset, val scale: Float, val shrink: Float, val wing: Float)
