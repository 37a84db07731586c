/*
 * Draws every effect layer for one PK seat inside a draw-with-content pass, using the seat
 * geometry, banner animation values, frame sets and timestamps it receives. Each call picks a
 * sprite frame from the clock and the banner state. It paints the aura, body figure and trail
 * behind the seat's own content, then calls drawContent. After that it paints the overlay, rank
 * pill, selection ring, bubbles, ring and hit burst on top, so the order of these blocks sets
 * which layer covers which. When live is false, the body is drawn faint and most other layers are
 * skipped.
 */
package app.arena

import android.os.SystemClock
import androidx.compose.runtime.LongState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import app.draw.DrawMath
import app.layout.LayoutMath

/**
 * Draw-with-content callback that draws all badge layers for a single PK slot:
 * the animated figure, the trail, the content, the overlay, the rank badge,
 * selection and bubble rings and the hit burst.
 */
class PkBadgeDrawer(
    val frameClock: LongState,
    val anim: PkSeatLayout,
    val banner: BannerAnimationState,
    val mirrored: Boolean,
    val live: Boolean,
    val frames: PkFrameSets,
    val seed: Int,
    val colorIndex: Int,
    val overlay: PkOverlay?,
    val selected: Boolean,
    val originX: Float,
    val showBubbles: Boolean,
    val showRing: Boolean,
    val hitTimes: LongArray,
    val rankLabel: State<Pair<Int, TextLayoutResult>?>
) : Function1<ContentDrawScope, Unit> {

    override fun invoke(p1: ContentDrawScope) {
        with(p1) {
            // Reading the clock makes this draw run again on every frame tick.
            frameClock.longValue
            val baseX = if (mirrored) anim.mirroredX else anim.normalX
            // When the seat is not live, progress, alpha and tilt are all zero. Progress and alpha
            // are clamped to 0..1, and the tilt to -6..6 before density turns it into pixels.
            val progress = if (live) banner.rotationAnim.floatValue.coerceIn(0f, 1f) else 0f
            val alpha = if (live) banner.alphaAnim.floatValue.coerceIn(0f, 1f) else 0f
            val tilt = if (live) density * banner.scaleAnim.floatValue.coerceIn(-6f, 6f) else 0f

            val now = SystemClock.elapsedRealtime()
            // Winners cycle a frame every 130 ms, with seed shifting the phase. For example,
            // now=1300, seed=2 and 4 frames give (10+2)%4 = frame 0. Losers step through frames by
            // progress: 0.5×3.99 gives 1, clamped to the last frame. Idle seats cycle every 70 ms
            // while alpha>0, otherwise every 110 ms.
            val frame = when {
                !live -> frames.idleFrames[0]
                banner.isVisible ->
                    frames.winnerFrames[((now / 130L + seed) % frames.winnerFrames.size).toInt()]
                banner.isRunning ->
                    frames.loserFrames[(3.99f * progress).toInt().coerceIn(0, frames.loserFrames.size - 1)]
                else ->
                    frames.idleFrames[((seed * 2L + now / (if (alpha > 0f) 70L else 110L)) % frames.idleFrames.size).toInt()]
            }

            val slotX = if (mirrored) anim.mirroredSlotX else anim.slotX
            val size = anim.size
            val centerX = size / 2f + slotX
            val bodyWidth = size * 3.3f
            val dir = if (mirrored) -1f else 1f
            // Winner and loser seats both count as excited, which changes the body's offset,
            // height and width below.
            val excited = live && (banner.isVisible || banner.isRunning)
            val baseY = anim.baseY

            if (live && banner.isRunning) {
                // Each seat repeats a 2200 ms aura cycle, with seed×370 staggering seats apart.
                // The aura is only shown for the first 60%. For example, aurProgress 0.4 gives
                // frame 2 at alpha 0.76, and it fades to 0.64 by 0.6.
                val aurProgress = (seed * 370L + now) % 2200L / 2200f
                if (aurProgress < 0.6f) {
                    val aurFrame = (aurProgress / 0.15f).toInt().coerceIn(0, frames.auraFrames.size - 1)
                    p1.drawImageFit(
                        frames.auraFrames[aurFrame],
                        centerX - dir * size * 1.15f,
                        1.75f * size + baseY,
                        DrawMath.scaledWidth(aurFrame, 0.6f, 1.6f, size),
                        1f - aurProgress * 0.6f
                    )
                }
            }

            // An excited body sits 0.15 size from centre instead of 0.3, sits slightly lower and
            // is narrower (3.1 versus 3.3 size). A non-live body draws at alpha 0.38, and mirrored
            // seats flip the image.
            p1.drawImageCentered(
                frame,
                dir * size * (if (excited) 0.15f else 0.3f) + centerX,
                tilt * 0.5f + ((if (excited) 2.55f else 2.45f) * size + baseY),
                if (excited) 3.1f * size else bodyWidth,
                if (live) 1f else 0.38f,
                mirrored
            )

            // The trail only shows during the first quarter of the loser progress and never for a
            // winner. Its strength 1−progress×4 falls from 1 to 0, so progress 0.1 gives 0.6.
            // Scaling x by -1 around baseX plus half the radius mirrors it for mirrored seats.
            if (live && progress < 0.25f && !banner.isVisible) {
                val trailFlip = if (mirrored) -1f else 1f
                scale(trailFlip, 1f, Offset(anim.radius / 2f + baseX, 0f)) {
                    // colorIndex is clamped so an out-of-range index picks the first or last
                    // palette entry.
                    val palette = app.arena.palette
                    DrawCurveAnimation(
                        p1, anim.arena, baseX, alpha, tilt, 1f - progress * 4f,
                        palette[colorIndex.coerceIn(0, palette.size - 1)]
                    )
                }
            }

            // Layers drawn before this line sit under the seat content, and those drawn after it
            // sit over it.
            drawContent()

            val overlay = overlay
            // Unlike the earlier layers, the overlay is not gated by live, and it reads the banner
            // values without zeroing them for non-live seats.
            if (overlay != null) {
                val overlayX = if (mirrored) anim.mirroredSlotX else anim.slotX
                val overlayProgress = banner.rotationAnim.floatValue.coerceIn(0f, 1f)
                val overlayTilt = density * banner.scaleAnim.floatValue.coerceIn(-6f, 6f)
                val overlayWidth = overlay.width
                // This centres the overlay horizontally on the slot: the slot's middle minus half
                // the overlay width.
                val tx = size / 2f + overlayX - overlayWidth / 2f
                val overlayHeight = overlay.height
                val ty = LayoutMath.shift(
                    anim.lift, 0.3f, overlayProgress,
                    overlayTilt * 0.5f + (baseY + size - overlayHeight * 0.45f)
                )
                translate(tx, ty) {
                    // The fill goes first, so the stroke outline stays visible on top of it.
                    drawPath(overlay.path, overlay.fill)
                    drawPath(overlay.path, overlay.stroke)
                    val label = overlay.label
                    // The label is centred inside the overlay box.
                    drawText(
                        label,
                        topLeft = Offset(
                            (overlayWidth - label.size.width) / 2f,
                            (overlayHeight - label.size.height) / 2f
                        )
                    )
                }
            }

            if (live) {
                val tier = rankLabel.value
                if (tier != null) {
                    val stackLevel = tier.first
                    val measured = tier.second
                    // No pill is drawn for a stack level below 2.
                    if (stackLevel >= 2) {
                        var rankX = if (mirrored) anim.mirroredSlotX else anim.slotX
                        val pad = 4.dp.toPx()
                        val textW = 2 * pad + measured.size.width
                        val textH = 1.dp.toPx() + measured.size.height
                        val anchor: Float
                        // Mirrored seats anchor the pill at the slot's left edge, shifted left by
                        // 35% of its width. Other seats anchor it at the right edge (slotX+size),
                        // shifted by 65%. Its top rises 45% of its height above baseY.
                        if (mirrored) {
                            anchor = 0.35f
                        } else {
                            rankX += size
                            anchor = 0.65f
                        }
                        val left = rankX - anchor * textW
                        val top = baseY - textH * 0.45f
                        // The thresholds are tested from highest to lowest, so the first match
                        // wins. For example, 45 fails the 99 and 66 checks and gets orange at 30.
                        val tierColor = if (stackLevel >= 99) Color(0xFFB620E0)
                        else if (stackLevel >= 66) Color(0xFFE53935)
                        else if (stackLevel >= 30) Color(0xFFFF7A00)
                        else if (stackLevel >= 10) Color(0xFFF5B800)
                        else Color(0xFF26A69A)
                        val bgSize = Size(textW, textH)
                        val bgRadius = CornerRadius(textH / 2f, textH / 2f)
                        // This is a 35% black copy drawn 1 dp lower before the coloured pill,
                        // which acts as a drop shadow.
                        drawRoundRect(
                            Color.Black,
                            Offset(left, 1.dp.toPx() + top),
                            bgSize,
                            bgRadius,
                            alpha = 0.35f
                        )
                        drawRoundRect(tierColor, Offset(left, top), bgSize, bgRadius)
                        // The text is inset by the pad horizontally and by 0.5 dp from the top,
                        // within a pill that is 1 dp taller than the text.
                        drawText(measured, topLeft = Offset(left + pad, 0.5.dp.toPx() + top))
                    }
                }
            }

            // The ring is centred on originX rather than slotX, at 0.64×size radius.
            if (selected && live) {
                val half = size / 2f
                drawCircle(
                    AccentColor,
                    size * 0.64f,
                    Offset(half + originX, half + baseY),
                    0.95f,
                    Stroke(width = 2.dp.toPx())
                )
            }

            // The bubbles and the ring share the same body centre, taken from originX and baseY.
            if (live && (showBubbles || showRing)) {
                val half = size / 2f
                val bodyCenterX = half + originX
                val bodyCenterY = half + baseY

                if (showBubbles) {
                    // Every bubble radius and offset is a fraction of half the size, so the
                    // cluster scales with the seat.
                    drawCircle(GreenColor, half * 1.02f, Offset(bodyCenterX, bodyCenterY), 0.82f)
                    val mediumRadius = half * 0.3f
                    drawCircle(
                        PurpleColor,
                        half * 0.42f,
                        Offset(bodyCenterX - mediumRadius, bodyCenterY - 0.22f * half),
                        0.85f
                    )
                    val smallRadius = half * 0.18f
                    drawCircle(
                        PurpleColor,
                        mediumRadius,
                        Offset(0.38f * half + bodyCenterX, bodyCenterY + smallRadius),
                        0.85f
                    )
                    drawCircle(
                        GreenColor,
                        half * 0.24f,
                        Offset(0.95f * half + bodyCenterX, bodyCenterY - 0.55f * half),
                        0.9f
                    )
                    drawCircle(
                        GreenColor,
                        smallRadius,
                        Offset(bodyCenterX - half * 1.0f, 0.45f * half + bodyCenterY),
                        0.9f
                    )
                    drawCircle(
                        GreenColor,
                        half * 0.14f,
                        Offset(0.2f * half + bodyCenterX, half * 1.12f + bodyCenterY),
                        0.9f
                    )
                }

                // The ring's radius is slightly larger than the selection ring's (0.66 versus 0.64
                // size).
                if (showRing) {
                    drawCircle(
                        GreenColor,
                        size * 0.66f,
                        Offset(bodyCenterX, bodyCenterY),
                        1f,
                        Stroke(width = 2.5.dp.toPx())
                    )
                }
            }

            // A hit time of 0 means no hit. The burst lasts 700 ms across four 175 ms frames, and
            // alpha is 1−elapsed/900. For example, elapsed 350 gives frame 2 at about 0.61, and
            // the burst stops at about 0.22 instead of fading to zero.
            val hitAt = hitTimes[0]
            val elapsed = SystemClock.elapsedRealtime() - hitAt
            if (live && hitAt > 0L && elapsed < 700L) {
                val burstFrame = (elapsed / 175L).toInt().coerceIn(0, 3)
                val half = size / 2f
                p1.drawImageFit(
                    frames.burstFrames[burstFrame],
                    half + originX,
                    half + baseY,
                    1.9f * size,
                    1f - elapsed / 900f
                )
            }
        }
    }
}
