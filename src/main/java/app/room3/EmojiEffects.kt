/*
 * Draws animated gift-celebration effects with Compose Canvas, mixing vector shapes and emoji
 * glyphs. EmojiCard runs a 0-to-1 progress value that restarts whenever state.id changes, and
 * builds a particle list seeded from that id. It then draws an optional dim backdrop, the heart
 * burst and two caption lines, and redraws them as progress advances. The DrawScope helpers share
 * a convention: progress drives the phases of an effect, a separate time value drives looping
 * motion, and fadeIn and fadeOut shape the opacity. Emoji are drawn through drawEmojiText on the
 * native canvas, which resets the size and alpha of the one Paint passed in before each draw.
 */
@file:JvmName("EmojiEffects")

package app.room3

import android.graphics.Paint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.random.Random
import theme.GiftNameColor

/**
 * These three colors are the light-to-dark stops of drawFlameWave's gradient, and they are reused
 * as the rotating particle colors in drawComet and drawVolcano.
 */
val rosePink = Color(0xFFFFF59D)
val coral = Color(0xFFFFA000)
val blush = Color(0xFFE53935)

@Composable
fun EmojiCard(
    state: GiftBurst,
    fullScreen: Boolean
) {
    // The full-screen variant runs 3400 ms. LinearEasing makes progress track elapsed time
    // directly, so the fraction thresholds in the draw helpers map to fixed times: 0.3 of 3400 ms
    // is 1020 ms.
    val durationMillis = if (fullScreen) 3400 else 2600
    // Keying on state.id gives each new gift a fresh Animatable, and the LaunchedEffect keyed on
    // the same id restarts the run. The snapTo(0f) makes every launch start from the beginning.
    val progress = remember(state.id) { Animatable(0f) }
    LaunchedEffect(state.id) {
        progress.snapTo(0f)
        progress.animateTo(1f, tween(durationMillis, easing = LinearEasing))
    }
    // A single Paint, kept across gifts. drawEmojiText overwrites its textSize and alpha on every
    // call, so callers need not reset it.
    val textPaint = remember {
        Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    }
    val heartParticles = remember(state.id) {
        // The seed depends only on the id, so the particles stay the same across recompositions of
        // one gift. For example, id 3 gives seed 100.
        val random = Random(state.id * 31 + 7)
        // Each particle gets two values in [0,1), one in [0.5,1.5), an angle in [0, 2π), one in
        // [0.6,1.5) and an int in [0,1000). The helpers index into this list up to position 37, so
        // the 72 entries cover all of them.
        List(72) {
            Particle(
                random.nextFloat(),
                random.nextFloat(),
                random.nextFloat() + 0.5f,
                3.1415927f * (random.nextFloat() * 2.0f),
                random.nextFloat() * 0.9f + 0.6f,
                random.nextInt(1000)
            )
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        if (fullScreen) {
            // The full-screen backdrop fades with the same fadeIn envelope as the captions, so
            // both appear and vanish together.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = fadeIn(progress.value) }
                    .background(
                        Brush.radialGradient(
                            listOf(Color.Black.copy(alpha = 0.6f), Color.Black.copy(alpha = 0.1f))
                        )
                    )
            )
        }

        // progress.value is read inside the draw lambda, so each animation frame only redraws the
        // canvas.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val t = progress.value
            drawHeartBurst(t, heartParticles, textPaint)
        }

        // The captions sit above the bottom edge, higher in full-screen mode, and use fadeIn
        // rather than fadeOut so they also ease in.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = if (fullScreen) 130.dp else 96.dp)
                .graphicsLayer { alpha = fadeIn(progress.value) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sender and receiver share one line, capped at 280 dp and ellipsized, so long names
            // cannot widen the pill.
            Text(
                text = "${state.senderName} → ${state.receiverName}",
                modifier = Modifier
                    .widthIn(max = 280.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Brush.horizontalGradient(listOf(Color(0xDDB71C1C), Color(0xCCFF6D00))))
                    .padding(horizontal = 14.dp, vertical = 5.dp),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = if (fullScreen) MaterialTheme.typography.titleMedium else MaterialTheme.typography.labelLarge
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = "${state.giftName} x${state.quantity}",
                style = TextStyle(
                    color = GiftNameColor,
                    fontSize = if (fullScreen) 26.sp else 19.sp,
                    fontWeight = FontWeight.Black
                )
            )
        }
    }
}

/**
 * Draws count teardrop flames spread evenly across spread, centered on centerX and standing on
 * baseY. The centre flames are tallest, every flame flickers with time, and phase shifts the
 * flicker so separate waves are out of step.
 */
fun DrawScope.drawFlameWave(
    centerX: Float,
    baseY: Float,
    spread: Float,
    flameHeight: Float,
    time: Float,
    alpha: Float,
    count: Int,
    phase: Float
) {
    // Nearly invisible waves skip all path building.
    if (alpha <= 0.01f) return

    for (index in 0 until count) {
        // -0.5..0.5 across the row of flames
        var offset = (if (count == 1) 0.5f else index / (count - 1f)) - 0.5f
        val x = offset * spread + centerX
        offset = abs(offset)
        // The falloff is 1 at the centre and 0.4 at either end, at an offset of 0.5.
        val falloff = 1f - offset * 1.2f
        val i = index.toFloat()
        // The flicker oscillates between 0.5 and 1.06. Each index uses its own frequency, 19 + 3i,
        // so neighbouring flames never move in sync.
        val flicker = sin(5.0f * phase + (1.7f * i + (i * 3.0f + 19.0f) * time)) * 0.28f + 0.78f
        // Relative to flameHeight before flicker, a centre flame reaches 1.0 and an end flame 0.4
        // × 0.45 + 0.55 = 0.73.
        val height = (falloff * 0.45f + 0.55f) * flameHeight * flicker
        // Flames overlap. With spread 400 and count 8, the half-width is 39.5 while the centres
        // are about 57 apart.
        val halfWidth = spread / count * 0.75f + 2.0f
        // Only the tip sways sideways, by up to 35% of the half-width; the base stays fixed.
        val tipShift = sin(7.0f * time + i) * halfWidth * 0.35f
        val path = Path()
        path.moveTo(x - halfWidth, baseY)
        val controlWidth = 1.15f * halfWidth
        val controlY = baseY - 0.45f * height
        val tipY = baseY - height
        // Two quadratic curves through control points slightly wider than the base form the
        // bulging sides that meet at the shifted tip.
        path.quadraticBezierTo(x - controlWidth, controlY, tipShift + x, tipY)
        path.quadraticBezierTo(controlWidth + x, controlY, x + halfWidth, baseY)
        path.close()
        // The gradient runs from base to tip and ends fully transparent, so each tip dissolves
        // instead of ending at a hard edge.
        val flameBrush = Brush.verticalGradient(
            listOf(rosePink, coral, blush, Color(0x00E53935)),
            startY = baseY,
            endY = tipY
        )
        drawPath(
            path = path,
            brush = flameBrush,
            alpha = alpha
        )
    }
}

/**
 * Draws a glowing heart that an arrow crosses during the first 30% of progress. After that the
 * heart wobbles and 18 small hearts fly outward, and everything fades out near the end.
 */
fun DrawScope.drawHeartBurst(progress: Float, particles: List<Particle>, paint: Paint) {
    val width = size.width
    val height = size.height
    val minSize = min(width, height)
    val center = Offset(width / 2.0f, height * 0.45f)
    val alpha = fadeOut(progress)
    // After progress 0.3 the heart pulses, and the pulse decays linearly to nothing by 0.6. At
    // progress 0.45: t is 0.15, the decay factor is 0.5, the wobble is sin(6) × 0.12 ≈ −0.034, and
    // the scale is ≈ 0.983.
    val centerScale = if (progress > 0.3f) {
        val t = progress - 0.3f
        val wobble = sin(40.0f * t) * 0.12f
        (1.0f - (t / 0.3f).coerceIn(0f, 1f)) * wobble + 1.0f
    } else {
        1.0f
    }

    val glowRadius = minSize * 0.5f
    drawCircle(
        brush = Brush.radialGradient(
            listOf(Color(0x88FF4081), Color.Transparent),
            center = center,
            radius = glowRadius
        ),
        radius = glowRadius,
        center = center,
        alpha = alpha
    )
    drawEmojiText(paint, "❤️", center.x, center.y, 0.36f * minSize * centerScale, 0f, alpha)

    // Arrow flies in from the left and settles through the heart
    val reveal = (progress / 0.3f).coerceIn(0f, 1f)
    val lift = minSize * 0.1f
    // At reveal 0 the tip sits one glow radius left of the canvas and lift above centre. At reveal
    // 1 it rests a quarter glow radius right of the heart's centre, at the centre's height.
    val tip = Offset(
        (0.25f * glowRadius + center.x + glowRadius) * reveal + -glowRadius,
        center.y - (1.0f - reveal) * lift
    )
    // The tail sits this far below the tip, so the shaft slopes slightly upward toward the head.
    val tail = minSize * 0.04f
    drawLine(
        color = Color(0xFF8D6E63),
        start = Offset(tip.x - glowRadius, tip.y + tail),
        end = tip,
        strokeWidth = minSize * 0.012f,
        cap = StrokeCap.Round,
        alpha = alpha
    )
    // The head is a triangle whose point is a little ahead of the shaft tip and whose back edge is
    // 0.01 × minSize behind it.
    val head = Path()
    head.moveTo(tip.x + tail, tip.y - 0.003f * minSize)
    val headBack = 0.01f * minSize
    head.lineTo(tip.x - headBack, tip.y - 0.025f * minSize)
    head.lineTo(tip.x - headBack, 0.022f * minSize + tip.y)
    head.close()
    drawPath(head, Color(0xFFFFD54F), alpha = alpha)
    // Three pairs of fletching lines sit 0.015 × minSize apart, starting from the shaft's tail.
    // Each pair opens backward, one line up and one down.
    for (index in 0 until 3) {
        val featherX = 0.015f * minSize * index + (tip.x - glowRadius)
        val featherY = tip.y + tail
        val featherStart = Offset(featherX, featherY)
        val featherLength = minSize * 0.03f
        val featherEndX = featherX - featherLength
        val featherWidth = 0.008f * minSize
        drawLine(
            color = Color(0xFFFF4081),
            start = featherStart,
            end = Offset(featherEndX, featherY - featherLength),
            strokeWidth = featherWidth,
            alpha = alpha
        )
        drawLine(
            color = Color(0xFFFF4081),
            start = Offset(featherX, featherY),
            end = Offset(featherEndX, featherY + featherLength),
            strokeWidth = featherWidth,
            alpha = alpha
        )
    }

    if (progress > 0.3f) {
        // The burst maps progress 0.3–0.8 onto 0–1; at 0.55 it is 0.5. The hearts travel outward
        // along their particle angles, drift up by lift, and fade out as the burst completes.
        val burst = ((progress - 0.3f) / 0.5f).coerceIn(0f, 1f)
        for ((index, particle) in particles.withIndex()) {
            // Only the first 18 particles are used, and even and odd indices alternate between the
            // two heart emoji.
            if (index >= 18) break
            val dist = minSize * 0.45f * particle.speed * burst
            val emoji = if (index % 2 == 0) "💕" else "💗"
            val x = cos(particle.angle) * dist + center.x
            val y = sin(particle.angle) * dist + center.y - lift * burst
            drawEmojiText(paint, emoji, x, y, 0.06f * minSize * particle.scale, 0f, (1.0f - burst) * alpha)
        }
    }
}

/**
 * Ramps opacity from 0 to 1 over the first 8% of progress, holds it at 1, then falls back to 0
 * over the last 15%. At 0.04 and at 0.925 it returns 0.5.
 */
fun fadeIn(progress: Float): Float {
    return if (progress < 0.08f) progress / 0.08f
    else if (progress > 0.85f) ((1f - progress) / 0.15f).coerceIn(0f, 1f)
    else 1f
}

/**
 * The fade-out half of fadeIn only, for effects that must be fully visible from the first frame.
 */
fun fadeOut(progress: Float): Float {
    return if (progress > 0.85f) ((1f - progress) / 0.15f).coerceIn(0f, 1f) else 1f
}

fun DrawScope.drawEmojiText(
    paint: Paint,
    emoji: String,
    centerX: Float,
    centerY: Float,
    textSize: Float,
    rotation: Float,
    alpha: Float
) {
    // Skips glyphs that would be nearly invisible or smaller than a pixel.
    if (alpha <= 0.01f || textSize <= 1f) return
    paint.textSize = textSize
    // Converts the 0–1 alpha to the 0–255 integer the Android Paint expects, clamping it first so
    // out-of-range input cannot wrap.
    paint.alpha = (alpha.coerceIn(0f, 1f) * 255).toInt()
    // Emoji are drawn with the platform Paint on the native canvas. save and restore confine the
    // rotation to this one glyph.
    val canvas = drawContext.canvas.nativeCanvas
    canvas.save()
    canvas.rotate(rotation, centerX, centerY)
    // With Align.CENTER the x coordinate is already centred. Shifting the baseline down by 0.35 ×
    // textSize roughly centres the glyph vertically on centerY.
    canvas.drawText(emoji, centerX, textSize * 0.35f + centerY, paint)
    canvas.restore()
}

/**
 * Draws a blade figure whose point is at (cx, cy), extending upward to a guard, a wrapped grip and
 * a round pommel. Despite their names, width sets the blade and grip lengths while height sets the
 * blade, guard and grip thicknesses.
 */
fun DrawScope.drawCup(cx: Float, cy: Float, width: Float, height: Float, shine: Float, alpha: Float) {
    val bladeWidth = 0.052f * height
    val bladeTop = cy - width * 0.7f
    val blade = Path()
    blade.moveTo(cx, cy)
    val halfBlade = bladeWidth / 2.0f
    val bladeLeft = cx - halfBlade
    // The shoulders sit 1.4 blade widths above the point, making the short tapered tip.
    val shoulderY = cy - 1.4f * bladeWidth
    blade.lineTo(bladeLeft, shoulderY)
    blade.lineTo(bladeLeft, bladeTop)
    val bladeRight = halfBlade + cx
    blade.lineTo(bladeRight, bladeTop)
    blade.lineTo(bladeRight, shoulderY)
    blade.close()
    drawPath(
        path = blade,
        brush = Brush.horizontalGradient(
            listOf(Color(0xFF7D7D7D), Color(0xFFFFFFFF), Color(0xFFB0B0B0)),
            startX = bladeLeft,
            endX = bladeRight
        ),
        alpha = alpha
    )
    // A positive shine lays a warm gradient over the blade, transparent at the guard and brightest
    // at the point. It is scaled by shine and capped at 75% opacity.
    if (shine > 0f) {
        drawPath(
            path = blade,
            brush = Brush.verticalGradient(
                listOf(Color(0x00FF3D00), Color(0xDDFF6D00), Color(0xFFFFD54F)),
                startY = bladeTop,
                endY = cy
            ),
            alpha = alpha * shine * 0.75f
        )
    }
    // A thin dark centre line runs from just below the guard to 2.2 blade widths above the point.
    drawLine(
        color = Color(0x55424242),
        start = Offset(cx, 0.4f * bladeWidth + bladeTop),
        end = Offset(cx, cy - 2.2f * bladeWidth),
        strokeWidth = bladeWidth * 0.16f,
        alpha = alpha
    )

    val guardWidth = 0.26f * height
    val guardHeight = 0.038f * height
    val guardColors = listOf(Color(0xFFFFE082), Color(0xFFFFB300), Color(0xFF8D6E00))
    val guardRadius = guardHeight / 2.0f
    // The guard bar is vertically centred on bladeTop, and a red jewel marks its middle.
    val guardTop = bladeTop - guardRadius
    drawRoundRect(
        brush = Brush.verticalGradient(guardColors, startY = guardTop, endY = bladeTop + guardRadius),
        topLeft = Offset(cx - guardWidth / 2.0f, guardTop),
        size = Size(guardWidth, guardHeight),
        cornerRadius = CornerRadius(guardRadius, guardRadius),
        alpha = alpha
    )
    drawCircle(
        color = Color(0xFFD50000),
        radius = guardHeight * 0.42f,
        center = Offset(cx, bladeTop),
        alpha = alpha
    )

    val gripLength = 0.22f * width
    val gripWidth = bladeWidth * 0.8f
    val halfGrip = gripWidth / 2.0f
    val gripLeft = cx - halfGrip
    val gripTop = guardTop - gripLength
    val gripCorner = gripWidth / 3.0f
    drawRoundRect(
        color = Color(0xFF6D0F0F),
        topLeft = Offset(gripLeft, gripTop),
        size = Size(gripWidth, gripLength),
        cornerRadius = CornerRadius(gripCorner, gripCorner),
        alpha = alpha
    )
    // Five diagonal wraps, from index 1 to 5, split the grip into six equal parts. Their ends are
    // offset by ±0.3 of the grip width.
    for (index in 1 until 6) {
        val wrapY = guardTop - index * gripLength / 6.0f
        val slant = 0.3f * gripWidth
        drawLine(
            color = Color(0xFFFFC107),
            start = Offset(gripLeft, wrapY + slant),
            end = Offset(cx + halfGrip, wrapY - slant),
            strokeWidth = gripWidth * 0.14f,
            alpha = alpha
        )
    }

    val pommelCenter = Offset(cx, gripTop - 0.45f * gripWidth)
    val pommelRadius = gripWidth * 0.7f
    drawCircle(
        brush = Brush.radialGradient(
            listOf(Color(0xFFFFF8E1), Color(0xFFFFB300)),
            center = pommelCenter,
            radius = pommelRadius
        ),
        radius = pommelRadius,
        center = pommelCenter,
        alpha = alpha
    )
}

/**
 * Draws a comet that falls from beyond the top-right corner to the screen centre during the first
 * 30% of progress. It then makes an impact: a screen shake, a flash, a crater, an expanding ring,
 * flames, debris and smoke.
 */
fun DrawScope.drawComet(progress: Float, time: Float, particles: List<Particle>, paint: Paint) {
    val width = size.width
    val height = size.height
    val minSize = min(width, height)
    val center = Offset(width * 0.5f, height * 0.55f)
    val start = Offset(width * 1.15f, -height * 0.15f)
    val alpha = fadeOut(progress)
    // During the approach the head eases in quadratically. At progress 0.15, t is 0.5 and the head
    // has covered 25% of the path.
    if (progress < 0.30f) {
        val t = progress / 0.3f
        val eased = t * t
        val headX = (center.x - start.x) * eased + start.x
        val headY = (center.y - start.y) * eased + start.y
        // Eighteen trail circles extend back toward the start over a quarter of the head-to-centre
        // distance. They shrink and fade along the trail and change color in groups of six.
        for (index in 0 until 18) {
            val ratio = index / 18f
            val x = (start.x - center.x) * 0.25f * ratio + headX
            val y = (start.y - center.y) * 0.25f * ratio + headY
            val color = if (index < 6) rosePink else if (index < 12) coral else blush
            val remaining = 1.0f - ratio
            drawCircle(color, minSize * 0.05f * remaining, Offset(x, y), alpha = remaining * 0.8f)
        }
        drawEmojiText(paint, "☄️", headX, headY, minSize * 0.16f, 0f, 1f)
    } else {
        // The impact phase maps progress 0.3–0.75 onto boom 0–1, and boom stays at 1 afterwards.
        val boom = ((progress - 0.30f) / 0.45f).coerceIn(0f, 1f)
        // The shake oscillates quickly and its amplitude shrinks linearly to zero by boom 0.3. The
        // vertical offset is opposite in sign and 60% as large.
        val shake = if (boom < 0.30f) {
            (1.0f - boom / 0.3f) * (sin(90.0f * boom) * minSize * 0.02f)
        } else 0f
        translate(left = shake, top = -shake * 0.6f) {
            // A white disc grows to 0.35 × minSize and fades out over the first 20% of the impact.
            if (boom < 0.2f) {
                val flash = boom / 0.2f
                drawCircle(Color.White, minSize * 0.35f * flash, center, alpha = 1.0f - flash)
            }
            drawOval(
                color = Color(0xFF2B1B14),
                topLeft = Offset(center.x - 0.16f * minSize, center.y - 0.03f * minSize),
                size = Size(0.32f * minSize, 0.07f * minSize),
                alpha = alpha
            )
            val remaining = 1.0f - boom
            val fadingAlpha = remaining * alpha
            // The ring widens to 1.1 × minSize and its stroke thins toward 1 px, while fadingAlpha
            // fades it out.
            drawOval(
                color = coral,
                topLeft = Offset(center.x - minSize * 0.55f * boom, center.y - minSize * 0.1f * boom),
                size = Size(minSize * 1.1f * boom, 0.2f * minSize * boom),
                alpha = fadingAlpha,
                style = Stroke(width = 6.dp.toPx() * remaining + 1.0f)
            )
            // Eight flames stand on the impact point and dim to 60% of the overall alpha as boom
            // reaches 1.
            drawFlameWave(
                center.x,
                center.y,
                minSize * 0.4f,
                0.26f * minSize,
                time,
                (1.0f - 0.4f * boom) * alpha,
                8,
                0.2f
            )
            // Debris uses particles 0 to 23. Each piece moves outward along its angle and upward
            // by |sin(angle)|, and the 0.9 × minSize × boom² term pulls it back down like gravity.
            for ((index, particle) in particles.withIndex()) {
                if (index >= 24) break
                val dist = minSize * 0.5f * particle.speed
                val x = cos(particle.angle) * dist * boom + center.x
                val lift = abs(sin(particle.angle))
                val y = 0.9f * minSize * boom * boom + (center.y - lift * dist * boom * 1.1f)
                drawCircle(
                    color = Color(0xFF5D4037),
                    radius = 0.012f * minSize * particle.scale,
                    center = Offset(x, y),
                    alpha = fadingAlpha
                )
            }
            // Smoke puffs use a separate slice of the particle list
            for (index in 0 until 8) {
                // This reads particles 30 to 37, so the list must hold at least 38 entries. That
                // range does not overlap the debris indices.
                val particle = particles[index + 30]
                val radius = (boom * 0.1f + 0.05f) * minSize * particle.scale
                val x = (particle.x - 0.5f) * minSize * 0.5f + center.x
                val y = center.y - minSize * 0.3f * boom * particle.speed
                drawCircle(Color(0xFF9E9E9E), radius, Offset(x, y), alpha = remaining * 0.35f * alpha)
            }
        }
    }
}

/**
 * Rains emoji from above the top edge to below the bottom, with each particle swaying and tilting
 * over time. emojis must be non-empty, because the index is taken modulo its size.
 */
fun DrawScope.drawLabels(progress: Float, time: Float, particles: List<Particle>, paint: Paint, emojis: List<String>) {
    val width = size.width
    val height = size.height
    val minSize = min(width, height)
    val alpha = fadeOut(progress)
    for ((index, particle) in particles.withIndex()) {
        if (index >= 48) break
        // Speed is clamped to at least 0.6, so no fall takes longer than about 0.92 of progress. A
        // speed of 1.1 gives 0.5.
        val travelTime = 0.55f / particle.speed.coerceAtLeast(0.6f)
        // Particles start at staggered moments, up to 0.45 of progress late. Capping distance at
        // 1.2 lets a finished particle settle just below the bottom edge instead of continuing
        // down.
        val distance = ((progress - particle.phase * 0.45f) / travelTime).coerceIn(0f, 1.2f)
        // Particles that have not started yet are not drawn at all.
        if (distance <= 0f) continue
        val offsetX = particle.x * width
        val x = sin(2.5f * time + particle.angle) * minSize * 0.04f + offsetX
        val emojiIndex = particle.variant % emojis.size
        drawEmojiText(
            paint = paint,
            emoji = emojis[emojiIndex],
            centerX = x,
            centerY = (0.2f * minSize + height) * distance + -minSize * 0.1f,
            textSize = 0.075f * minSize * particle.scale,
            rotation = sin(3.0f * time + particle.angle) * 35f,
            alpha = alpha
        )
    }
}

/**
 * Draws a volcano emoji at 62% of the height that grows in during the first 18% of progress. After
 * progress 0.15 it trembles and keeps throwing looping lava drops and smoke puffs, with the timing
 * driven by time.
 */
fun DrawScope.drawVolcano(progress: Float, time: Float, particles: List<Particle>, paint: Paint) {
    val width = size.width
    val height = size.height
    val minSize = min(width, height)
    val alpha = fadeOut(progress)
    val rise = (progress / 0.18f).coerceIn(0f, 1f)
    // The shake is a fast horizontal jitter of 0.6% of minSize and switches on only after progress
    // 0.15.
    val shake = sin(55.0f * time) * minSize * 0.006f * (if (progress > 0.15f) 1.0f else 0.0f)
    translate(left = shake, top = 0f) {
        val crater = Offset(width / 2.0f, height * 0.62f)
        val glowRadius = 0.7f * minSize
        drawCircle(
            brush = Brush.radialGradient(
                listOf(Color(0x88FF3D00), Color.Transparent),
                center = crater,
                radius = glowRadius
            ),
            radius = glowRadius,
            center = crater,
            alpha = alpha * rise
        )
        if (progress > 0.15f) {
            for ((index, particle) in particles.withIndex()) {
                // Each lava drop repeats on its own cycle length, which grows with speed. The
                // phase spreads the drops' launches across the cycle.
                val cycle = particle.speed * 0.5f + 0.9f
                val t = (particle.phase * cycle + (time - 0.4f)) % cycle / cycle
                // Kotlin's % keeps the sign of the dividend. While time is under 0.4 the value can
                // be negative, so drops whose cycle has not begun are skipped.
                if (t < 0f) continue
                val drift = (particle.x - 0.5f) * minSize * 0.9f
                val launch = (particle.scale * 0.5f + 0.95f) * minSize
                val x = drift * t + crater.x
                // Each drop follows a parabola: the launch velocity lifts it and 1.6 × minSize ×
                // t² pulls it back down, starting 0.16 × minSize above the crater.
                val y = 1.6f * minSize * t * t + (crater.y - 0.16f * minSize - launch * t)
                val color = if (index % 3 == 0) rosePink else if (index % 3 == 1) coral else blush
                drawCircle(color, 0.013f * minSize * particle.scale, Offset(x, y), alpha = (1.0f - t) * alpha)
            }
            // Smoke reuses the first ten particles and loops every 1 / 0.35 ≈ 2.86 time units.
            // Each puff swells, drifts sideways and fades as it climbs.
            for (index in 0 until 10) {
                val particle = particles[index]
                val t = (0.35f * time + particle.phase) % 1.0f
                val radius = (t * 0.12f + 0.04f) * minSize * particle.scale
                val x = (particle.x - 0.5f) * minSize * 0.3f * t + crater.x
                val y = crater.y - 0.2f * minSize - t * minSize * 0.6f
                drawCircle(Color(0xFF757575), radius, Offset(x, y), alpha = (1.0f - t) * 0.4f * alpha)
            }
        }
        // The volcano is drawn last, on top of its own lava and smoke. It grows from 0.6 to the
        // full 0.42 × minSize as rise goes from 0 to 1.
        drawEmojiText(paint, "🌋", crater.x, crater.y, (rise * 0.4f + 0.6f) * (minSize * 0.42f), 0f, alpha)
    }
}
