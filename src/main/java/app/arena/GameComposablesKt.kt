/*
 * Draws the two-team PK arena: a header and board with seat cards, a score rope, timers, banners
 * and a bench row, plus the pure drawing and easing helpers they use. GameScreen is the entry
 * point. It runs a per-frame clock into frameTime, mirrors match scores into redScore and
 * blueScore, and derives the leader, medals, whip cooldown and click routing. It then hands all of
 * this to ArenaBoxContent, or to a compact row while the keyboard is shown. Animated pieces read
 * frameTime or animation values inside draw, layer or offset lambdas, so each frame redraws them
 * without recomposing the tree. Countdowns turn elapsed-realtime deadlines into whole seconds with
 * one-second delay loops that read the clock again on each tick.
 */
@file:JvmName("GameComposablesKt")

package app.arena

import android.os.SystemClock
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.feature.UserAvatar
import app.feature.formatCompactCount as formatCompact
import app.fx.PkFrameBuffer
import app.social.RoomLambda
import app.live.userAnchor
import com.pelvalin.app.R
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlinx.coroutines.delay

/**
 * Layout sizes in dp. SeatSize also sets the height of the compact keyboard-visible row in
 * GameScreen, SeatPadding is the height of the PlayerSeat header, and AvatarSize holds the same
 * value as SeatSize.
 */
val TableWidth = 270.dp

val SeatSize = 44.dp

val SeatPadding = 40.dp

val AvatarSize = SeatSize

val ChipSpacing = 24.dp

val BadgeHeight = 70.dp

val PanelWidth = 80.dp

/**
 * Team colours. RedColor and BlueColor fill the two halves of ScoreBar and border the winner
 * banner, and the red or blue one rings empty seats of that team; the dark variants are the lead
 * banner backgrounds.
 */
val RedColor = Color(0xFFFF3B4A)

val DarkRedColor = Color(0xFFB3122A)

val BlueColor = Color(0xFF2F8CFF)

val DarkBlueColor = Color(0xFF1450B8)

/**
 * Used for accent borders and labels: the draw banner, the referee caption, the VS shadowed styles
 * and the ready sound icon.
 */
val GoldColor = Color(0xFFFFD54F)

/**
 * Colour of the upper arm line and the elbow dot in DrawCurveAnimation.
 */
val ShadowColor = Color(0xFFFFCBA4)

/**
 * Colour of the forearm segment from elbow to hand in DrawCurveAnimation.
 */
val WhiteColor = Color(0xFF7F0000)

/**
 * Ring around the highlighted bench seat, background of the ready whip countdown and middle stop
 * of the AnimatedBanner gradient.
 */
val AccentColor = Color(0xFFFF1A1A)

val GreenColor = Color(0xFF6B4423)

val PurpleColor = Color(0xFF3E2712)

/**
 * Colour of the spark lines drawn at the whip tip during the strike.
 */
val OrangeColor = Color(0xFFFFF176)

/**
 * Stroke colour of both bars of DrawPlusSign.
 */
val YellowColor = Color(0xFFFFE14D)

/**
 * WinnerBanner uses this array's index range, seven entries, as the number of drifting sparkles
 * and as the seed for each one's position.
 */
val SeatColors = arrayOf(Color(0xFFFF4D6D), Color(0xFF4DA3FF), Color(0xFFFFD54F), Color(0xFF69F0AE), Color(0xFFE040FB), Color(0xFFFF9100), Color(0xFFFFFFFF))

/**
 * Cosines of eight angles 45 degrees apart: index 0 is 0 degrees, index 2 is 90 degrees.
 * DrawCurveAnimation reads indices 0 to 3 and draws each line through the tip in both directions,
 * so four lines make an eight-pointed star.
 */
val CosTable = FloatArray(8) { kotlin.math.cos(it * 6.2831855f / 8f) }

/**
 * Matching sines for CosTable, so entry 2 is 1 and entry 0 is 0.
 */
val SinTable = FloatArray(8) { kotlin.math.sin(it * 6.2831855f / 8f) }

/**
 * Measured with HeadlineStyle in ResultTextRow and passed to RoomLambda as the large hit words.
 */
val BigTexts = listOf("ŞAK!", "PAT!", "ŞRAK!")

/**
 * Measured with BodyStyle in ResultTextRow and passed to RoomLambda as the small words beside a
 * hit.
 */
val SmallTexts = listOf("AY!", "UF!", "VIY!")

/**
 * Gold text with a hard offset shadow, used for the large hit words and for the hit label that
 * PlayerSeatCard draws while flashing.
 */
val HeadlineStyle = TextStyle(color = GoldColor, fontSize = 15.sp, fontWeight = FontWeight.Black, shadow = Shadow(Color(0xFF7A1400), Offset(2f, 2f), 0f))

val BodyStyle = TextStyle(color = Color(0xFFB3122A), fontSize = 9.sp, fontWeight = FontWeight.Black)

val LabelStyle = TextStyle(color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.Black)

/**
 * Style of the measured "VS" text in VsBadge.
 */
val TeamLabelStyle = TextStyle(color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Black)

/**
 * Gradient for a positive score in ChipCountLabel and in the seat score badge.
 */
val RedGradient = listOf(Color(0xFF10B98A), Color(0xFF22D3C5), Color(0xFF0FA5B8))

/**
 * Gradient for a score of zero or below in ChipCountLabel and in the seat score badge.
 */
val BlueGradient = listOf(Color(0xFF1B7F6B), Color(0xFF1E8C8C), Color(0xFF176E7C))

/**
 * Laid vertically over the badge height: a light band at the top, clear in the middle and slightly
 * dark at the bottom, drawn over the fill as a shine.
 */
val GlowColors = listOf(Color.White.copy(alpha = 0.28f), Color.Transparent, Color.Black.copy(alpha = 0.1f))

/**
 * Badge text style when layout.sizeClass is not 1 (8 sp).
 */
val RedTextStyle = TextStyle(color = Color.White, fontSize = 8.sp, fontWeight = FontWeight.ExtraBold)

/**
 * Badge text style when layout.sizeClass is 1 (9 sp).
 */
val BlueTextStyle = TextStyle(color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.ExtraBold)

/**
 * Four stops: a faint red tint, two dark stops and a faint blue tint, left to right.
 */
val SeatGradientBrush = Brush.horizontalGradient(listOf(RedColor.copy(alpha = 0.26f), Color(0x66000000), Color(0x66000000), BlueColor.copy(alpha = 0.26f)))

/**
 * Shows the match result over a field of drifting sparkles while director.celebration holds a
 * value; with none it emits nothing. The sparkles and the pop-in scale both read frameTime inside
 * draw and layer blocks, so each frame repaints them without recomposing.
 */
@Composable
fun WinnerBanner(director: PkEffectTimeline, layout: ArenaLayout, frameTime: MutableLongState, modifier: Modifier) {
    val result = director.celebration.value ?: return
    // startedAtLocal is an elapsed-realtime stamp; the frame clock runs on uptime, which leaves out deep sleep.
    val startedAt = result.startedAtLocal - SystemClock.elapsedRealtime() + SystemClock.uptimeMillis()
    val winner = result.winner
    // Any winner value other than "red" or "blue" shows the draw text and gold border.
    val text = when (winner) {
        "red" -> "KIRMIZI KAZANDI! \uD83C\uDFC6"
        "blue" -> "MAVİ KAZANDI! \uD83C\uDFC6"
        else -> "BERABERE!"
    }
    val color = when (winner) {
        "red" -> RedColor
        "blue" -> BlueColor
        else -> GoldColor
    }
    Box(modifier.drawBehind {
        // Seconds since the celebration started, on the same uptime base as frameTime.
        val elapsed = (frameTime.longValue - startedAt) / 1000f
        for (i in SeatColors.indices) {
            // Each sparkle keeps a fixed x from its seed, because PseudoRandom returns the same
            // value on every frame.
            val x = PseudoRandom(i, 0) * size.width
            // Sparkles fall one avatar size per second and wrap at the bottom. Example: height 300
            // px, seeded start 150 px, avatar 40 px, after 5 s: (150 + 200) % 300 = 50 px.
            val y = (PseudoRandom(i, 1) * size.height + elapsed * layout.avatarSizePx) % size.height
            // Sparkle radius is 10% of the avatar; full alpha for a team win, 0.6 for a draw.
            DrawPlusSign(this, x, y, layout.avatarSizePx * 0.1f, if (winner == "red" || winner == "blue") 1f else 0.6f)
        }
    }, contentAlignment = Alignment.Center) {
        Text(
            text,
            Modifier.padding(vertical = 16.dp)
                .graphicsLayer {
                    // Pops in over the first 500 ms. EaseOutBack gives 0 at the start, about 1.09
                    // halfway and 1 from then on, so the text grows, overshoots and settles.
                    val scale = EaseOutBack((frameTime.longValue - startedAt) / 500f)
                    scaleX = scale
                    scaleY = scale
                }
                .clip(RoundedCornerShape(14.dp))
                .background(Color.Black.copy(alpha = 0.6f))
                .border(2.dp, color, RoundedCornerShape(14.dp))
                .padding(horizontal = 16.dp, vertical = 6.dp),
            color = Color.White,
            fontSize = 19.sp,
            fontWeight = FontWeight.Black,
            maxLines = 1
        )
    }
}

/**
 * Despite its name, shows a countdown of whole seconds until match.startsAt, at avatarTopPx inside
 * a box of layout.countdownWidth by layout.countdownHeight. With no start time, or once it has
 * passed, it emits nothing.
 */
@Composable
fun PlayerNameLabel(match: PkMatch, layout: ArenaLayout) {
    // Held per match id, so a new match starts with no label rather than the last number.
    val label = remember(match.id) { mutableStateOf<String?>(null) }
    // Restarts when the match, its status or its start time changes.
    LaunchedEffect(match.id, match.status, match.startsAt) {
        val startsAt = match.startsAt
        if (startsAt == null) {
            label.value = null
            return@LaunchedEffect
        }
        while (true) {
            // Rounds up: 2001 ms left gives 3, 1000 ms gives 1, 1 ms gives 1. So "1" stays on
            // screen through the final second and the label clears at the deadline.
            val left = (startsAt - SystemClock.elapsedRealtime() + 999L) / 1000L
            if (left <= 0L) {
                label.value = null
                break
            }
            label.value = left.toString()
            // Each tick reads the clock again, so a late wake-up skips a number rather than
            // drifting.
            delay(1000)
        }
    }
    val value = label.value ?: return
    Box(
        Modifier.offset { IntOffset(0, layout.avatarTopPx.roundToInt()) }.size(layout.countdownWidth, layout.countdownHeight),
        contentAlignment = Alignment.Center
    ) {
        Text(
            value,
            color = GoldColor,
            fontSize = if (value.length <= 2) 44.sp else 17.sp,
            fontWeight = FontWeight.Black,
            maxLines = 1,
            style = TextStyle(shadow = Shadow(Color(0xFF7A1400), Offset(3f, 3f), 2f))
        )
    }
}

/**
 * Full-area layer for the gift-hit effects; all drawing happens in the RoomLambda draw block, and
 * the Spacer only gives it a size.
 */
@Composable
fun ResultTextRow(hits: PkFrameBuffer, layout: ArenaLayout, textMeasurer: TextMeasurer, modifier: Modifier, sprites: PkFrameSets, medals: IntArray) {
    // Both word lists are measured once per TextMeasurer, so the draw pass reuses layouts instead
    // of measuring text each frame.
    val bigTexts = remember(textMeasurer) { BigTexts.map { textMeasurer.measure(AnnotatedString(it), HeadlineStyle) } }
    val smallTexts = remember(textMeasurer) { SmallTexts.map { textMeasurer.measure(AnnotatedString(it), BodyStyle) } }
    // The gift shots of hits, drawn by the first commit's RoomLambda (its draw kind): a trail from the sender's seat,
    // the burst sprite on the target with a big word, and the sender's small word beside it; medals picks the colour.
    val shots = remember(hits, layout, bigTexts, smallTexts, sprites, medals) { RoomLambda(hits, layout, bigTexts, smallTexts, sprites, medals) }
    @Suppress("UNCHECKED_CAST")
    Spacer(modifier.drawBehind(shots as DrawScope.() -> Unit))
}

/**
 * Shows the time left until match.endsAt as m:ss, turning red in the last ten seconds. With no end
 * time the loop stops at once and the text keeps its last value, empty at first.
 */
@Composable
fun MatchTimerText(match: PkMatch, modifier: Modifier = Modifier) {
    val text = remember(match.id) { mutableStateOf("") }
    val urgent = remember(match.id) { mutableStateOf(false) }
    // Restarts whenever the match, its status or any of its times changes.
    LaunchedEffect(match.id, match.status, match.endsAt, match.startsAt, match.duration) {
        while (true) {
            val endsAt = match.endsAt ?: break
            // Floors to whole seconds, never below 0. Example: 125,400 ms gives 125, shown as
            // "2:05"; 10,999 ms gives 10 and switches to the urgent colour.
            val left = ((endsAt - SystemClock.elapsedRealtime()) / 1000L).coerceAtLeast(0L)
            text.value = "%d:%02d".format(left / 60L, left % 60L)
            urgent.value = left <= 10L
            // Stops at zero, so "0:00" stays shown.
            if (left == 0L) break
            delay(1000)
        }
    }
    Text(
        text.value,
        modifier.clip(RoundedCornerShape(10.dp))
            .background(Color.Black.copy(alpha = 0.4f))
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = if (urgent.value) Color(0xFFFF6B6B) else Color.White,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1
    )
}

/**
 * Header strip of SeatPadding height: the match timer on the left, the host chip in the middle and
 * the sound toggle on the right. Tapping the chip calls onHostClick even when host is null.
 */
@Composable
fun PlayerSeat(host: PkSeat?, match: PkMatch, sfxMuted: Boolean, onSfxMuted: (Boolean) -> Unit, onHostClick: (PkSeat?) -> Unit) {
    Box(Modifier.fillMaxWidth().height(SeatPadding).padding(horizontal = 6.dp)) {
        MatchTimerText(match, Modifier.align(Alignment.CenterStart))
        Row(
            Modifier.align(Alignment.Center)
                .clip(RoundedCornerShape(18.dp))
                .clickable { onHostClick(host) }
                .padding(horizontal = 4.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val userId = host?.userId
            // The avatar needs both a host and a user id; otherwise a placeholder circle showing
            // "0" stands in.
            if (host != null && userId != null) {
                Box {
                    UserAvatar(host.avatarUrl, host.name ?: "?", 32f, Modifier.userAnchor(userId), true)
                    if (host.muted) {
                        MutedLabel(12.dp, Modifier.align(Alignment.BottomEnd))
                    }
                }
            } else {
                Box(
                    Modifier.size(32.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.12f))
                        .border(1.dp, GoldColor.copy(alpha = 0.6f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text("0", color = GoldColor, fontSize = 11.sp, fontWeight = FontWeight.Bold)
                }
            }
            Column(Modifier.padding(start = 5.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Hakem", color = GoldColor, fontSize = 8.sp, fontWeight = FontWeight.Bold, lineHeight = 9.sp)
                    // The score chip appears only for a host with a user id.
                    if (host != null && host.userId != null) {
                        Spacer(Modifier.width(4.dp))
                        ChipCountLabel(host.score)
                    }
                }
                Text(
                    host?.name ?: "Sunucu",
                    Modifier.widthIn(max = 84.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        SoundToggle(sfxMuted, onSfxMuted, Modifier.align(Alignment.CenterEnd))
    }
}

/**
 * Pill showing a compact score. The gradient depends only on the sign: above zero uses
 * RedGradient, zero or below uses BlueGradient.
 */
@Composable
fun ChipCountLabel(score: Long, modifier: Modifier = Modifier) {
    val colors = if (score > 0L) RedGradient else BlueGradient
    Box(
        modifier.widthIn(min = 22.dp)
            .height(10.dp)
            .drawWithCache {
                // Built in the cache block, so the brush is reused across draws while the size and
                // the captured colours stay the same.
                val brush = Brush.horizontalGradient(colors)
                // A corner radius of half the height gives fully round ends at any width.
                onDrawBehind { drawRoundRect(brush, cornerRadius = CornerRadius(size.height / 2f)) }
            }
            .padding(horizontal = 5.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(formatCompact(score), color = Color.White, fontSize = 7.5.sp, fontWeight = FontWeight.ExtraBold, lineHeight = 9.sp, maxLines = 1)
    }
}

/**
 * Draws the measured "VS" text centred in whatever size the modifier gives.
 */
@Composable
fun VsBadge(layout: ArenaLayout, textMeasurer: TextMeasurer, modifier: Modifier) {
    // Measured once per TextMeasurer and reused on every draw.
    val vs = remember(textMeasurer) { textMeasurer.measure(AnnotatedString("VS"), TeamLabelStyle) }
    Spacer(modifier.drawBehind {
        drawText(vs, topLeft = Offset((size.width - vs.size.width) / 2f, (size.height - vs.size.height) / 2f))
    })
}

/**
 * Banner shown after a lead change. Red text and background appear only for PkTeam.RED; any other
 * team value gets the blue variant.
 */
@Composable
fun TurnIndicator(lead: LeadBanner, frameTime: MutableLongState, modifier: Modifier) {
    val redLead = lead.team == PkTeam.RED
    val text = if (redLead) "\uD83E\uDECF KIRMIZI ÖNE GEÇTİ!" else "\uD83E\uDECF MAVİ ÖNE GEÇTİ!"
    Text(
        text,
        modifier.graphicsLayer {
            // The scale swings 4% either way, one cycle about every 754 ms (2π × 120), driven by
            // frameTime in the layer block.
            val pulse = 1f + 0.04f * sin(frameTime.longValue / 120f)
            scaleX = pulse
            scaleY = pulse
        }
            .clip(RoundedCornerShape(12.dp))
            .background(if (redLead) DarkRedColor else DarkBlueColor)
            .border(1.5.dp, GoldColor, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 4.dp),
        color = Color.White,
        fontSize = 13.sp,
        fontWeight = FontWeight.Black,
        maxLines = 1
    )
}

/**
 * One arena seat: the avatar or an empty-seat circle, plus drawn overlays for the score badge,
 * medal sparkle, whip animation and hit label. Card offset, avatar tilt and draw overlays read
 * animation and frame state in lambdas, so motion does not recompose the card.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PlayerSeatCard(
    seat: PkSeat,
    team: PkTeam,
    fx: BannerAnimationState,
    layout: ArenaLayout,
    textMeasurer: TextMeasurer,
    crowned: Boolean,
    selected: Boolean,
    onLongClick: () -> Unit,
    whipping: Boolean,
    flashing: Boolean,
    sprites: PkFrameSets,
    frameTime: MutableLongState,
    medal: Int,
    onWhipHit: (Long) -> Unit,
    onClick: () -> Unit
) {
    // A remembered one-element array rather than a State, so writing the start time does not
    // trigger recomposition while the draw lambda can still read it.
    val hitStart = remember { longArrayOf(0L) }
    // The time is stamped once, when whipping turns true, on the frame clock that drives the
    // animation. onWhipHit receives the elapsed-realtime stamp of the same moment.
    LaunchedEffect(whipping) {
        if (whipping) {
            hitStart[0] = frameTime.longValue
            onWhipHit(SystemClock.elapsedRealtime())
        }
    }
    // Any team other than BLUE is laid out and coloured as red.
    val isBlue = team == PkTeam.BLUE
    val teamColor = if (isBlue) BlueColor else RedColor
    val userId = seat.userId
    val occupied = userId != null
    // Horizontal avatar position inside the card, chosen per team from the layout.
    val avatarOffset = if (isBlue) layout.blueAvatarX else layout.redAvatarX
    // Lifts the card to zIndex 2 while fx animates, so its sliding motion draws over neighbouring
    // cards.
    val raised = remember(fx) { derivedStateOf { fx.isAnimating } }
    // Measures the label again only when fx.label changes; a null label gives null and nothing is
    // drawn.
    val hitLabel = remember(fx, textMeasurer) {
        derivedStateOf { fx.label?.let { textMeasurer.measure(AnnotatedString(it), HeadlineStyle) } }
    }
    val density = LocalDensity.current
    val score = seat.score
    // Text layout, path and brushes are built once per score, size and density, so the draw lambda
    // only translates and draws. Empty seats get no badge.
    val badge = remember(textMeasurer, occupied, score, layout, density) {
        if (occupied) {
            // Size class 1 uses 5 dp padding, a 12 dp minimum height and the 9 sp style; other
            // classes use 4 dp, 11 dp and the 8 sp style.
            val compact = layout.sizeClass == 1
            val padding = with(density) { (if (compact) 5 else 4).dp.toPx() }
            val text = AnnotatedString(formatCompact(score))
            val style = if (compact) BlueTextStyle else RedTextStyle
            val doublePadding = padding * 2f
            val maxWidth = layout.seatWidthPx
            // Clamped to at least 1 px, so a seat narrower than the padding still gets a width to
            // measure against; the text is clipped, never wrapped.
            val available = (maxWidth - doublePadding).roundToInt()
            val measured = textMeasurer.measure(
                text,
                style,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 1,
                constraints = Constraints(maxWidth = if (available < 1) 1 else available)
            )
            // The badge is never narrower than 80% of the avatar nor wider than the seat. Example:
            // 30 px of text with 8 px padding per side gives 46 px, raised to 70.4 px for an 88 px
            // avatar.
            val width = max(measured.size.width + doublePadding, layout.avatarSizePx * 0.8f).coerceAtMost(maxWidth)
            // At least the size-class minimum, taller if the text needs it.
            val height = max(with(density) { (if (compact) 12 else 11).dp.toPx() }, measured.size.height.toFloat())
            ScoreBadge(
                measured,
                width,
                height,
                BuildBadgePath(width, height),
                Brush.horizontalGradient(if (score > 0L) RedGradient else BlueGradient, 0f, width),
                Brush.verticalGradient(GlowColors, 0f, height)
            )
        } else {
            null
        }
    }
    Box(
        Modifier.zIndex(if (raised.value) 2f else 0f)
            .offset { IntOffset((fx.offsetAnim.floatValue * layout.avatarSizePx).roundToInt(), 0) }
            .size(layout.seatWidth, layout.seatHeight)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .drawWithContent {
                // Content is drawn first, so the badge, sparkle, whip and label sit over the
                // avatar.
                drawContent()
                val scoreBadge = badge
                if (scoreBadge != null) {
                    // Centred horizontally and placed directly below the avatar.
                    translate(left = (size.width - scoreBadge.width) / 2f, top = layout.avatarTopPx + layout.avatarSizePx) {
                        drawPath(scoreBadge.path, scoreBadge.fill)
                        drawPath(scoreBadge.path, scoreBadge.shine)
                        drawText(
                            scoreBadge.text,
                            topLeft = Offset(
                                (scoreBadge.width - scoreBadge.text.size.width) / 2f,
                                (scoreBadge.height - scoreBadge.text.size.height) / 2f
                            )
                        )
                    }
                }
                // Only a selected seat that holds a medal gets the sparkle, at the avatar's top
                // edge.
                if (selected && medal > 0) {
                    DrawPlusSign(this, size.width / 2f + avatarOffset, layout.avatarTopPx, layout.avatarSizePx * 0.12f, 1f)
                }
                if (whipping) {
                    // Runs 0 to 1 over 600 ms from the stamped start; the clamp holds the final
                    // pose once the swing is over while whipping stays true.
                    val progress = ((frameTime.longValue - hitStart[0]) / 600f).coerceIn(0f, 1f)
                    DrawCurveAnimation(this, layout, avatarOffset, progress, 0f, 1f, teamColor)
                }
                if (flashing) {
                    hitLabel.value?.let { drawText(it, topLeft = Offset(avatarOffset, 0f)) }
                }
            }
    ) {
        val name = seat.name
        val avatarSize = layout.avatarSize
        if (userId != null) {
            // Blue cards tilt the opposite way: an offset of 0.5 rotates red by 5 degrees and blue
            // by −5 degrees.
            val direction = if (isBlue) -1f else 1f
            UserAvatar(
                seat.avatarUrl,
                name ?: "?",
                layout.avatarSize.value,
                Modifier.offset { IntOffset(avatarOffset.roundToInt(), layout.avatarTopPx.roundToInt()) }
                    .graphicsLayer { rotationZ = fx.offsetAnim.floatValue * 10f * direction }
                    .userAnchor(userId),
                crowned
            )
            if (seat.muted) {
                // The mic badge is 38% of the avatar but never under 12 dp, placed 70% of the way
                // across the avatar at its top.
                val iconSize = maxOf(avatarSize * 0.38f, 12.dp)
                MutedLabel(
                    iconSize,
                    Modifier.offset {
                        IntOffset((avatarOffset + layout.avatarSizePx * 0.7f).roundToInt(), layout.avatarTopPx.roundToInt())
                    }
                )
            }
            if (crowned) {
                Text(
                    "\uD83D\uDC51",
                    Modifier.offset {
                        // The crown sits 30% of an avatar size above the avatar's top.
                        IntOffset(avatarOffset.roundToInt(), (layout.avatarTopPx - layout.avatarSizePx * 0.3f).roundToInt())
                    },
                    fontSize = 12.sp
                )
            }
        } else {
            Box(
                Modifier.offset { IntOffset(avatarOffset.roundToInt(), layout.avatarTopPx.roundToInt()) }
                    .size(avatarSize)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.1f))
                    .border(1.dp, teamColor.copy(alpha = 0.55f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // An empty seat shows a lock when locked, otherwise a "+" sized to 45% of the
                // avatar.
                if (seat.locked) {
                    Icon(Icons.Filled.Lock, "Kilitli", Modifier.size(avatarSize * 0.42f), tint = Color.White.copy(alpha = 0.6f))
                } else {
                    Text("+", color = Color.White.copy(alpha = 0.7f), fontSize = (avatarSize.value * 0.45f).sp, fontWeight = FontWeight.Bold)
                }
            }
        }
        if (layout.showNames) {
            // Name column starts just below the avatar at a per-team x; empty seats fall back to
            // "No." plus the index and are drawn dimmer.
            val labelOffset = if (isBlue) layout.blueLabelX else layout.redLabelX
            Column(
                Modifier.offset { IntOffset(labelOffset.roundToInt(), (layout.avatarTopPx + layout.avatarSizePx).roundToInt()) }
                    .width(layout.labelWidth),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    name ?: "No." + seat.index,
                    color = Color.White.copy(alpha = if (occupied) 0.95f else 0.5f),
                    fontSize = 9.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * White circle with a mic-off icon at 66% of the given size.
 */
@Composable
@JvmName("MutedLabel")
fun MutedLabel(size: Dp, modifier: Modifier) {
    Box(modifier.size(size).clip(CircleShape).background(Color.White), contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.MicOff, "Sessiz", Modifier.size(size * 0.66f), tint = Color(0xFF4FC3F7))
    }
}

/**
 * Horizontally scrolling bench of seats outside the board. A tap calls onSeat with that seat; the
 * seat whose index equals highlighted gets an accent ring.
 */
@Composable
fun PlayerList(bench: List<PkSeat>, highlighted: Int?, onSeat: (PkSeat) -> Unit) {
    Row(
        Modifier.fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 1.dp)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("PK dışı\n\uD83D\uDD34 2 sn", color = Color.White.copy(alpha = 0.7f), fontSize = 9.sp, fontWeight = FontWeight.Bold, lineHeight = 11.sp)
        for (seat in bench) {
            // Keys each item by seat index, so its composition stays with the same seat when the
            // list reorders.
            key(seat.index) {
                Column(Modifier.width(44.dp).clickable { onSeat(seat) }, horizontalAlignment = Alignment.CenterHorizontally) {
                    val index = seat.index
                    val userId = seat.userId
                    val name = seat.name
                    Box(contentAlignment = Alignment.Center) {
                        if (highlighted != null && index == highlighted) {
                            // The 38 dp ring sits behind the 34 dp avatar, leaving 2 dp of ring
                            // visible around it.
                            Box(Modifier.size(38.dp).border(2.dp, AccentColor, CircleShape))
                        }
                        if (userId != null) {
                            Box(Modifier.size(34.dp)) {
                                UserAvatar(seat.avatarUrl, name ?: "?", 34f, Modifier.userAnchor(userId))
                                // The score chip overlaps the bottom of the avatar.
                                ChipCountLabel(seat.score, Modifier.align(Alignment.BottomCenter).padding(vertical = 4.dp))
                                if (seat.muted) {
                                    MutedLabel(12.dp, Modifier.align(Alignment.TopEnd))
                                }
                            }
                        } else {
                            Box(
                                Modifier.size(34.dp)
                                    .clip(CircleShape)
                                    .background(Color.White.copy(alpha = 0.1f))
                                    .border(1.dp, Color.White.copy(alpha = 0.45f), CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                if (seat.locked) {
                                    Icon(Icons.Filled.Lock, "Kilitli", Modifier.size(14.dp), tint = Color.White.copy(alpha = 0.6f))
                                } else {
                                    Text("+", color = Color.White.copy(alpha = 0.75f), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                                }
                            }
                        }
                    }
                    Text(
                        name ?: "No." + index,
                        Modifier.padding(top = 4.dp),
                        color = Color.White.copy(alpha = if (userId != null) 0.9f else 0.5f),
                        fontSize = 8.sp,
                        lineHeight = 10.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Entry point for the arena. Does nothing until matchState has arenaInfo. Owns the frame clock,
 * rope scores, lead banner, medals, whip cooldown and aiming state. It routes seat taps and
 * switches between a compact row, when the keyboard is shown, and the full board with its bench.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@JvmName("GameScreen")
fun GameScreen(
    matchState: MutableState<PkMatchState?>,
    seatsState: MutableState<PkSeatsUi>,
    director: PkEffectTimeline,
    sfxMuted: Boolean,
    onSfxMuted: (Boolean) -> Unit,
    onSeat: (PkSeat) -> Unit,
    modifier: Modifier?,
    whipState: State<PkWhipUi?>?,
    messageState: State<PkWhipBanner?>?,
    onWhipTarget: ((PkSeat) -> Unit)?,
    lockedSeats: State<Set<Int>?>?,
    onWhip: ((Int) -> Unit)?,
    boardHeight: Dp,
    highlight: Boolean,
    onBoardLongPress: (() -> Unit)?
) {
    // Every frame writes the frame time in milliseconds here; draw, layer and offset lambdas below
    // read it so that only those phases repeat each frame.
    val frameTime = remember { mutableLongStateOf(0L) }
    LaunchedEffect(director) {
        while (true) {
            withFrameMillis { frameTime.longValue = it }
        }
    }
    DisposableEffect(director) {
        onDispose { }
    }
    // Derived so that only changes to arenaInfo, not to other fields of the match state, reach
    // readers.
    val currentMatch = remember(matchState) { derivedStateOf { matchState.value?.arenaInfo } }
    val redScore = remember { mutableLongStateOf(0L) }
    val blueScore = remember { mutableLongStateOf(0L) }
    LaunchedEffect(matchState, currentMatch.value?.id, currentMatch.value?.status) {
        // a new match or phase starts the rope from zero
        redScore.longValue = 0L
        blueScore.longValue = 0L
        // then the rope follows the match's scores until it ends (the first commit's ScoreSync)
        ScoreSync(matchState, redScore, blueScore).run()
    }
    // Without arenaInfo the screen emits nothing, though the effects above keep running.
    val match = currentMatch.value ?: return
    val status = match.status
    // Null while the match is not running or the scores are tied; otherwise the team ahead on the
    // rope scores.
    val leader = remember(status, match.duration) {
        derivedStateOf {
            val red = redScore.longValue
            val blue = blueScore.longValue
            when {
                match.status != PkStatus.RUNNING -> null
                red > blue -> PkTeam.RED
                blue > red -> PkTeam.BLUE
                else -> null
            }
        }
    }
    val matchId = match.id
    // leadEvent, lastLeader and enteredAt are all reset per match id. lastLeader is a plain array
    // so updating it does not recompose.
    val leadEvent = remember(matchId) { mutableStateOf<LeadBanner?>(null) }
    val lastLeader = remember(matchId) { arrayOfNulls<PkTeam>(1) }
    val enteredAt = remember(matchId) { SystemClock.elapsedRealtime() }
    LaunchedEffect(leader.value, status) {
        val current = leader.value
        val previous = lastLeader[0]
        lastLeader[0] = current
        // Only a direct swap from one team to the other raises the banner. RED, then a tie, then
        // BLUE never does, because each step has a null on one side; a first leader does not
        // either.
        if (current != null && previous != null && current != previous && SystemClock.elapsedRealtime() > enteredAt) {
            leadEvent.value = LeadBanner(current, SystemClock.elapsedRealtime())
        }
    }
    // The banner stays for 2.5 s. A change in leader or status does not cancel the pending clear.
    LaunchedEffect(leadEvent.value) {
        if (leadEvent.value != null) {
            delay(2500)
            leadEvent.value = null
        }
    }
    val seats = seatsState.value
    val resources = LocalContext.current.resources
    // Frames are decoded once per Resources: seven sets of 6, 6, 4, 5, 4, 4 and 4 images.
    val sprites = remember(resources) {
        PkFrameSets(
            loadImages(resources, R.drawable.pk_kos_1, R.drawable.pk_kos_2, R.drawable.pk_kos_3, R.drawable.pk_kos_4, R.drawable.pk_kos_5, R.drawable.pk_kos_6),
            loadImages(resources, R.drawable.pk_sevinc_1, R.drawable.pk_sevinc_2, R.drawable.pk_sevinc_3, R.drawable.pk_sevinc_4, R.drawable.pk_sevinc_5, R.drawable.pk_sevinc_6),
            loadImages(resources, R.drawable.pk_yorgun_1, R.drawable.pk_yorgun_2, R.drawable.pk_yorgun_3, R.drawable.pk_yorgun_4),
            loadImages(resources, R.drawable.pk_kirbac_1, R.drawable.pk_kirbac_2, R.drawable.pk_kirbac_3, R.drawable.pk_kirbac_4, R.drawable.pk_kirbac_5),
            loadImages(resources, R.drawable.pk_ates_1, R.drawable.pk_ates_2, R.drawable.pk_ates_3, R.drawable.pk_ates_4),
            loadImages(resources, R.drawable.pk_camur_1, R.drawable.pk_camur_2, R.drawable.pk_camur_3, R.drawable.pk_camur_4),
            loadImages(resources, R.drawable.pk_osuruk_1, R.drawable.pk_osuruk_2, R.drawable.pk_osuruk_3, R.drawable.pk_osuruk_4)
        )
    }
    val teamSize = match.teamSize
    // medal per seat index for the four best scorers: first gets 4, then 1, 2, 3
    val medals = remember(seats, teamSize) {
        // Sized teamSize × 2 + 2, for example 8 slots for teams of 3; seats with an index outside
        // that range get no medal. Only seated users with a positive score are ranked, and the
        // stable sort keeps red-listed seats first on equal scores.
        val seatCount = teamSize * 2 + 2
        val result = IntArray(seatCount)
        (seats.red + seats.blue)
            .filter { it.userId != null && it.score > 0L }
            .sortedWith(compareByDescending<PkSeat> { it.score })
            .forEachIndexed { rank, seat ->
                val index = seat.index
                if (index >= 0 && index < seatCount) {
                    result[index] = when (rank) {
                        0 -> 4
                        1 -> 1
                        2 -> 2
                        3 -> 3
                        else -> 0
                    }
                }
            }
        result
    }
    // Index of the highest positive scorer, or null when nobody has scored; on ties maxByOrNull
    // keeps the first in the red-then-blue list.
    val topSeat = remember(seats) {
        (seats.red + seats.blue)
            .filter { it.userId != null && it.score > 0L }
            .maxByOrNull { it.score }
            ?.index
    }
    // Called with whether play is running with sound on, and the match's local end time.
    PkMatchMusic(status == PkStatus.RUNNING && !sfxMuted, match.endsAtLocal)
    val textMeasurer = rememberTextMeasurer(64)
    val imeVisible = WindowInsets.isImeVisible
    // A missing state or null value falls back to a default PkWhipUi.
    val whip = whipState?.value ?: PkWhipUi()
    val whipCooldown = remember { mutableIntStateOf(0) }
    // Restarts when the ready time changes; a null ready time leaves the cooldown at its previous
    // value.
    LaunchedEffect(whip.readyAtLocal) {
        val readyAt = whip.readyAtLocal ?: return@LaunchedEffect
        while (true) {
            // readyAtLocal is read as the time the whip becomes ready. The result counts whole
            // seconds down to 0, floored and never negative.
            val left = ((readyAt - SystemClock.elapsedRealtime()) / 1000L).toInt().coerceAtLeast(0)
            whipCooldown.intValue = left
            if (left == 0) break
            delay(1000)
        }
    }
    val whipSeat = whip.mySeat
    // Whip actions need the viewer's own seat and a running match; being ready also needs the
    // cooldown at 0.
    val whipActive = whipSeat != null && status == PkStatus.RUNNING
    val whipReady = whipActive && whipCooldown.intValue == 0
    val whipTeam = if (whipSeat != null) seatTeam(whipSeat, teamSize) else null
    // A seat is eligible only when it is not the whip seat and seatTeam gives it a different value
    // than whipTeam.
    val canWhip: (PkSeat) -> Boolean = { seat ->
        whipActive && seat.index != whipSeat && seatTeam(seat.index, match.teamSize) != whipTeam
    }
    // Reset per match, and forced off during composition once play stops, so a finished match
    // never stays in aiming mode.
    val whipAiming = remember(matchId) { mutableStateOf(false) }
    val running = status == PkStatus.RUNNING
    if (!running && isFlagSet(whipAiming)) {
        whipAiming.value = false
    }
    val locked = lockedSeats?.value ?: emptySet()
    // While aiming, any seat whose seatTeam result differs from the viewer's counts as a target;
    // the viewer's own seat shares whipTeam and so never does.
    val isWhipTarget: (PkSeat) -> Boolean = { seat ->
        running && whipAiming.value && whipSeat != null && seatTeam(seat.index, match.teamSize) != whipTeam
    }
    // Checked in order: an aimed target fires onWhip and ends aiming; otherwise a ready whip on an
    // eligible seat calls onWhipTarget; every other tap goes to onSeat.
    val onSeatClick: (PkSeat) -> Unit = { seat ->
        when {
            isWhipTarget(seat) -> {
                onWhip?.invoke(seat.index)
                whipAiming.value = false
            }
            whipReady && canWhip(seat) -> onWhipTarget?.invoke(seat)
            else -> onSeat(seat)
        }
    }
    Column(Modifier.fillMaxWidth()) {
        // With the keyboard shown only the timer, the rope and the sound toggle remain; the board
        // and the bench are hidden.
        if (imeVisible) {
            Row(
                Modifier.fillMaxWidth().height(SeatSize).padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                MatchTimerText(match)
                Spacer(Modifier.width(6.dp))
                ScoreBar(redScore, blueScore, Modifier.weight(1f).height(22.dp))
                Spacer(Modifier.width(6.dp))
                SoundToggle(sfxMuted, onSfxMuted)
            }
        } else {
            BoxWithConstraints(
                Modifier.fillMaxWidth()
                    .padding(horizontal = 6.dp)
                    .height(boardHeight)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFF14102A))
            ) {
                // ArenaBoxContent returns a function of the BoxWithConstraints scope, which is
                // invoked at once with this scope.
                ArenaBoxContent(
                    match, textMeasurer, seats, sfxMuted, onSfxMuted, onSeat, redScore, blueScore, director,
                    topSeat, medals, whipReady, canWhip, locked, isWhipTarget, sprites, frameTime, onSeatClick,
                    messageState, whipActive, whipTeam, running, whipAiming, onBoardLongPress, boardHeight,
                    leadEvent, whipCooldown, highlight
                )(this)
            }
            // The bench appears only when it has seats, and rings the viewer's whip seat index.
            if (seats.others.isNotEmpty()) {
                PlayerList(seats.others, whipSeat, onSeat)
            }
        }
    }
}

/**
 * Reads the flag's value; called during composition, so the read also subscribes GameScreen to
 * changes.
 */
fun isFlagSet(flag: MutableState<Boolean>): Boolean {
    return flag.value
}

/**
 * Flips the mute flag through onMuted(!muted); the caller owns the state.
 */
@Composable
fun SoundToggle(muted: Boolean, onMuted: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier.size(36.dp)
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.4f))
            .border(1.dp, Color.White.copy(alpha = 0.22f), CircleShape)
            .clickable { onMuted(!muted) },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            if (muted) Icons.Filled.VolumeOff else Icons.Filled.VolumeUp,
            if (muted) "Oyun seslerini aç" else "Oyun seslerini kapat",
            Modifier.size(20.dp),
            tint = if (muted) Color.White.copy(alpha = 0.5f) else GoldColor
        )
    }
}

/**
 * Rope of red and blue halves split by share of the total score, with each raw score printed at
 * its end.
 */
@Composable
fun ScoreBar(redScore: MutableLongState, blueScore: MutableLongState, modifier: Modifier) {
    val red = redScore.longValue
    val blue = blueScore.longValue
    val total = red + blue
    // Example: red 300 and blue 100 give 0.75. Red 1 and blue 99 give 0.01, clamped to 0.06, so
    // each side always keeps at least 6%. A zero total centres the split. The bouncy spring
    // animates changes.
    val ratio = animateFloatAsState(
        if (total <= 0L) 0.5f else (red.toDouble() / total).toFloat().coerceIn(0.06f, 0.94f),
        spring(0.5f, 200f),
        label = "pkHalat"
    )
    Box(modifier.drawBehind {
        // Read inside the draw block, so the spring moves the split without recomposing the bar.
        val split = size.width * ratio.value
        drawRect(RedColor, size = Size(split, size.height))
        drawRect(BlueColor, topLeft = Offset(split, 0f), size = Size(size.width - split, size.height))
    }) {
        Text(
            formatCompact(red),
            Modifier.align(Alignment.CenterStart).padding(start = 10.dp),
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Black,
            maxLines = 1
        )
        Text(
            formatCompact(blue),
            Modifier.align(Alignment.CenterEnd).padding(end = 10.dp),
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Black,
            maxLines = 1
        )
    }
}

/**
 * Fades and scales a whip message from 0 to 1 once per composition instance; a new message reusing
 * the same instance does not replay the animation.
 */
@Composable
fun AnimatedBanner(message: PkWhipBanner, modifier: Modifier) {
    val appear = remember { Animatable(0f) }
    LaunchedEffect(Unit) {
        appear.animateTo(1f)
    }
    val shape = RoundedCornerShape(12.dp)
    Text(
        message.text,
        modifier.graphicsLayer {
            alpha = appear.value
            scaleX = appear.value
            scaleY = appear.value
        }
            .widthIn(max = 300.dp)
            .clip(shape)
            .background(Brush.horizontalGradient(listOf(Color(0xEE8B0000), AccentColor.copy(alpha = 0.93f), Color(0xEE8B0000))))
            .border(1.5.dp, GoldColor.copy(alpha = 0.85f), shape)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = Color.White,
        fontSize = 13.sp,
        fontWeight = FontWeight.Black,
        textAlign = TextAlign.Center,
        lineHeight = 15.sp,
        maxLines = 2
    )
}

@Composable
fun CountdownText(ready: Boolean, seconds: Int, compact: Boolean, modifier: Modifier) {
    // Shows the ready text when ready, otherwise the remaining seconds; compact does not change
    // the output.
    val text = if (ready) "\uD83D\uDD34 Kırbaç hazır!" else "Kırbaç " + seconds + " sn"
    Text(
        text,
        modifier.clip(RoundedCornerShape(8.dp))
            .background(if (ready) AccentColor.copy(alpha = 0.92f) else Color(0x99000000))
            .padding(horizontal = 5.dp, vertical = 1.dp),
        color = Color.White,
        fontSize = 8.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 10.sp,
        maxLines = 1
    )
}

/**
 * Waits the given time, then until the next frame, so the caller resumes in step with a frame.
 */
suspend fun awaitDelay(millis: Long) {
    delay(millis)
    withFrameNanos { }
}

/**
 * Draws a 20 dp pole centred on y, with an 11 × 7 dp flag at its top, extending left of the pole
 * when mirrored and right otherwise, topped by a faint white band over 30% of its height.
 */
fun DrawCardBack(drawScope: DrawScope, x: Float, y: Float, color: Color, mirrored: Boolean) {
    with(drawScope) {
        val poleHeight = 20.dp.toPx()
        val half = poleHeight / 2f
        val top = y - half
        drawLine(Color(0xFFD7CCC8), Offset(x, top), Offset(x, y + half), 1.5.dp.toPx(), StrokeCap.Round)
        val flagWidth = 11.dp.toPx()
        val flagHeight = 7.dp.toPx()
        val left = if (mirrored) x - flagWidth else x
        drawRect(color, Offset(left, top), Size(flagWidth, flagHeight))
        drawRect(Color.White, Offset(left, top), Size(flagWidth, flagHeight * 0.3f), alpha = 0.3f)
    }
}

/**
 * Draws a small cross with a white dot in its centre; alpha of zero or below draws nothing.
 * Example: r = 8 px gives 2.8 px strokes and a 2.4 px dot; the stroke is never under 1 px.
 */
fun DrawPlusSign(drawScope: DrawScope, cx: Float, cy: Float, r: Float, alpha: Float) {
    if (alpha <= 0f) {
        return
    }
    with(drawScope) {
        val stroke = (0.35f * r).coerceAtLeast(1f)
        drawLine(YellowColor, Offset(cx - r, cy), Offset(cx + r, cy), stroke, StrokeCap.Round, alpha = alpha)
        drawLine(YellowColor, Offset(cx, cy - r), Offset(cx, cy + r), stroke, StrokeCap.Round, alpha = alpha)
        drawCircle(Color.White, r * 0.3f, Offset(cx, cy), alpha)
    }
}

// Draws the arm and the whip; progress runs wind-up, strike and follow-through
fun DrawCurveAnimation(drawScope: ContentDrawScope, layout: ArenaLayout, offsetX: Float, progress: Float, offsetY: Float, alpha: Float, color: Color) {
    with(drawScope) {
        // The shoulder sits at 43% of the seat width plus the team offset, and the arm starts 30%
        // of an avatar to its right, two thirds of the way down the avatar.
        val shoulderX = layout.seatWidthPx * 0.43f + offsetX
        val avatar = layout.avatarSizePx
        val reach = avatar * 0.3f
        val armX = shoulderX + reach
        val armY = 0.66f * avatar + layout.avatarTopPx + offsetY
        // At progress 0 or below the pose rests: arm at 55 degrees, whip at 45 degrees, with the
        // tip dropped by 15% of the whip length.
        val resting = progress <= 0f
        var armAngle = 55f
        val whipAngle: Float
        if (resting) {
            whipAngle = 45f
        } else if (progress < 0.4f) {
            val k = 1f - (progress / 0.4f).coerceIn(0f, 1f)
            armAngle = 55f + (1f - k * k) * -195f
            whipAngle = 35f
        } else if (progress < 0.55f) {
            val k = (progress - 0.4f) / 0.15f
            armAngle = k * k * 152f + -140f
            whipAngle = -80f + 80f * k
        } else {
            val k = (progress - 0.55f) / 0.45f
            armAngle = 43f * k + 12f
            whipAngle = 37f * k + 8f
        }
        // Degrees to radians; angles grow clockwise because screen y points down.
        val armRad = (armAngle * 0.017453292f).toDouble()
        val cosA = cos(armRad).toFloat()
        val sinA = sin(armRad).toFloat()
        val armLength = 0.26f * avatar
        val dx = cosA * armLength
        val elbowX = armX + dx
        val dy = sinA * armLength
        val elbowY = armY + dy
        drawLine(ShadowColor, Offset(armX, armY), Offset(elbowX, elbowY), avatar * 0.11f, StrokeCap.Round, alpha = alpha)
        // Elbow and hand both step the same delta, so the forearm continues the upper arm in a
        // straight line of twice the arm length.
        val handX = elbowX + dx
        val handY = elbowY + dy
        val handleWidth = avatar * 0.075f
        drawLine(WhiteColor, Offset(elbowX, elbowY), Offset(handX, handY), handleWidth, StrokeCap.Round, alpha = alpha)
        drawCircle(ShadowColor, handleWidth, Offset(elbowX, elbowY), alpha)
        val whipLength = layout.whipLengthPx
        // The control point lies half a whip length along the arm's direction, so the whip leaves
        // the hand in line with the arm and bends toward a tip set at arm plus whip angle.
        val controlX = cosA * whipLength * 0.5f + handX
        val controlY = sinA * whipLength * 0.5f + handY
        val tipRad = ((armAngle + whipAngle) * 0.017453292f).toDouble()
        val tipX = cos(tipRad).toFloat() * whipLength + handX
        val tipY = sin(tipRad).toFloat() * whipLength + handY + (if (resting) whipLength * 0.15f else 0f)
        val baseWidth = avatar * 0.06f
        var prevX = handX
        var prevY = handY
        // Eight straight segments approximate the curve; width tapers from the base to 30% of it
        // at the tip, never under 1 px.
        for (i in 1 until 9) {
            val t = i / 8f
            val x = BezierInterpolate(handX, controlX, tipX, t)
            val y = BezierInterpolate(handY, controlY, tipY, t)
            drawLine(color, Offset(prevX, prevY), Offset(x, y), ((1f - t * 0.7f) * baseWidth).coerceAtLeast(1f), StrokeCap.Round, alpha = alpha)
            prevX = x
            prevY = y
        }
        if (0.47f <= progress && progress <= 0.62f) {
            // Peaks at 1 at progress 0.53 and fades linearly over 0.09 on each side: 0.47 gives
            // about 0.33 and 0.62 gives 0.
            val flash = (1f - abs(progress - 0.53f) / 0.09f).coerceIn(0f, 1f)
            val sparkLength = reach * flash
            for (i in 0 until 4) {
                // Each of the four lines runs through the tip in both directions, giving eight
                // rays that grow and shrink with the flash.
                val start = Offset(tipX - CosTable[i] * sparkLength, tipY - SinTable[i] * sparkLength)
                val end = Offset(CosTable[i] * sparkLength + tipX, SinTable[i] * sparkLength + tipY)
                drawLine(OrangeColor, start, end, avatar * 0.05f, StrokeCap.Round, alpha = alpha * flash)
            }
            drawCircle(Color.White, sparkLength * 0.35f, Offset(tipX, tipY), alpha * flash)
        }
    }
}

/**
 * Clamps t to 0..1 and returns 1 + c3·x³ + c1·x² with x = t − 1: 0 at t = 0, about 1.088 at t =
 * 0.5 and 1 at t = 1, overshooting before it settles.
 */
fun EaseOutBack(t: Float): Float {
    val c1 = 1.70158f
    val c3 = 2.70158f
    val x = (t.coerceIn(0f, 1f) - 1f)
    return x * c1 * x + (c3 * x * x * x + 1f)
}

/**
 * Returns the fractional part of a scaled sine, always in [0, 1). The same seed and index always
 * give the same value, which keeps positions stable across frames.
 */
fun PseudoRandom(seed: Int, idx: Int): Float {
    val x = sin(idx * 78.233f + seed * 12.9898f) * 43758.547f
    return x - Math.floor(x.toDouble()).toFloat()
}

/**
 * A w × h rectangle with a V cut into each end, reaching inward to the mid-height point; the cut
 * depth is 32% of the height, 6.4 px for h = 20.
 */
fun BuildBadgePath(w: Float, h: Float): Path {
    val notch = h * 0.32f
    return Path().apply {
        moveTo(0f, 0f)
        lineTo(w, 0f)
        lineTo(w - notch, h / 2f)
        lineTo(w, h)
        lineTo(0f, h)
        lineTo(notch, h / 2f)
        close()
    }
}

/**
 * Quadratic Bezier in one coordinate: t = 0 gives p0, t = 1 gives p2, and t = 0.5 gives 0.25·p0 +
 * 0.5·p1 + 0.25·p2.
 */
fun BezierInterpolate(p0: Float, p1: Float, p2: Float, t: Float): Float {
    val t1 = 1f - t
    return t * t * p2 + (t1 * 2f * t * p1 + t1 * t1 * p0)
}

/** An arena match's card (app.admin.DispatchContent's last kind): its size, its phase and, once ended, its winner. */
@Composable
fun ArenaCard(info: ArenaInfo, modifier: Modifier = Modifier) {
    Row(modifier.padding(8.dp)) {
        // For size 2 in a phase named X, the text reads "2v2 · x"; a non-null winner adds " · "
        // and its string form.
        Text("${info.size}v${info.size} · ${info.phase.name.lowercase()}" + (info.winner?.let { " · $it" } ?: ""))
    }
}
