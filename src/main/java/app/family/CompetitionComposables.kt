/*
 * Builds the competitions hub screen in Jetpack Compose and the pieces it and its sibling screens
 * draw with. showRankingScreen keeps five remembered state holders that a load coroutine fills,
 * refreshes a clock every second, and renders a scrolling stack of cards, one per feature whose
 * data arrived and is switched on. showGradientCard layers an image, two tints and caller content
 * into one card. The podium, list-row and info-row builders share the palette, textShadow and
 * showRankMedal. formatTimeLeft turns an ISO-8601 end instant into countdown text suited to
 * showCountdown.
 */
@file:JvmName("CompetitionComposables")

package app.family

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar.UserAvatar
import app.nav.AppNavigator
import app.room.RoomPanelItem
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.R
import com.pelvalin.app.data.net.CheckinInfo
import com.pelvalin.app.data.net.LigDto
import com.pelvalin.app.data.net.MomentRankingDto
import com.pelvalin.app.data.net.RoomRankingResponse
import com.pelvalin.app.data.net.TasksResponse
import com.pelvalin.app.data.net.TlMerkezDto
import java.time.Instant
import kotlinx.coroutines.delay

// ── Renk paleti ───────────────────────────────────────────────────────────

val heroGradient    = listOf(Color(0xFF1B0B3F), Color(0xFF0D0A2E), Color(0xFF070618))
val textColor       = Color(0xFFC9C4EA)
/**
 * Gold accent used for section labels, scores, prizes and the rank-1 glow, so changing it
 * recolours all of those at once.
 */
val highlightColor  = Color(0xFFFFD54F)

private val goldGradient = listOf(Color(0xFFFFE082), Color(0xFFFFB300), Color(0xFFFF8F00))

// 1. 2. 3. sıra için özel gradyanlar
val rankGradients = listOf(
    listOf(Color(0xFFFFE082), Color(0xFFFF8F00)),   // altın
    listOf(Color(0xFFE3ECF7), Color(0xFF8FA3BF)),   // gümüş
    listOf(Color(0xFFFFC08A), Color(0xFFB8652A))    // bronz
)

// ── Gölge efekti ──────────────────────────────────────────────────────────

/**
 * Gölgeli metin için gölge stili.
 */
val textShadow = Shadow(
    color  = Color.Black.copy(alpha = 0.6f),
    offset = Offset(0f, 2f),
    blurRadius = 6f
)

// ── Composables ───────────────────────────────────────────────────────────

@Composable
fun showBackground() {
    // The transition runs for as long as showBackground stays in composition, and glow swings from
    // 0.25 to 0.9 and back, taking 2.6 s each way.
    val transition = rememberInfiniteTransition(label = "yrZemin")
    val glow = transition.animateFloat(
        initialValue = 0.25f,
        targetValue = 0.9f,
        animationSpec = infiniteRepeatable(tween(2600, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "yrZeminA"
    )
    Canvas(Modifier.fillMaxSize()) {
        // The veil's alpha is 1 minus glow, so it goes from 0.75 black (glow 0.25) to 0.1 black
        // (glow 0.9), making the image beneath pulse. glow is read inside the draw lambda, so each
        // frame redraws the canvas without recomposing.
        drawRect(color = Color.Black, alpha = 1f - glow.value)
    }
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun showHeader(onBack: () -> Unit) {
    // The overlay uses matchParentSize, so it takes the image's size without affecting
    // measurement.
    Box(Modifier.fillMaxWidth()) {
        // aspectRatio 2.5 sets height to width / 2.5, for example 400 dp wide gives 160 dp tall,
        // and FillBounds stretches the artwork to exactly that box.
        Image(
            painterResource(R.drawable.yr_baslik),
            "Yarışlar",
            Modifier.fillMaxWidth().aspectRatio(2.5f),
            contentScale = ContentScale.FillBounds
        )
        // Başlığın alt kenarını koyulaştıran geçiş
        Box(
            Modifier
                .matchParentSize()
                .background(Brush.verticalGradient(0.72f to Color.Transparent, 1f to Color(0xFF14092F)))
        )
    }
}

/**
 * colors must hold at least one entry because first() and last() throw on an empty list. With one
 * colour, both ends of every gradient are the same. A null onClick leaves the card with no click
 * handling or ripple.
 */
@Composable
fun showGradientCard(
    colors: List<Color>,
    onClick: (() -> Unit)?,
    imageRes: Int = R.drawable.yr_kart,
    content: @Composable ColumnScope.() -> Unit
) {
    val shape = RoundedCornerShape(22.dp)
    // Modifier order matters here. shadow comes before clip so the glow is drawn outside the
    // rounded edge. clip comes before background, border and clickable so the fill, border and
    // ripple stay inside the corners.
    Box(
        Modifier
            .fillMaxWidth()
            .shadow(16.dp, shape, ambientColor = colors.first(), spotColor = colors.last())
            .clip(shape)
            .background(Color(0xFF130C36))
            .border(2.dp, Brush.linearGradient(listOf(colors.first(), colors.last(), colors.first())), shape)
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
    ) {
        // The image only fills the size that the Column content sets, because matchParentSize
        // children do not take part in measuring. Crop keeps its aspect ratio.
        Image(painterResource(imageRes), null, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
        // A diagonal wash runs from the first colour at 34% alpha, through clear, to the last
        // colour at 30%.
        Box(
            Modifier
                .matchParentSize()
                .background(
                    Brush.linearGradient(
                        listOf(colors.first().copy(alpha = 0.34f), Color.Transparent, colors.last().copy(alpha = 0.3f))
                    )
                )
        )
        // A top-to-bottom darkening from 10% to 42% black is drawn over the tint, keeping white
        // content readable on bright artwork.
        Box(
            Modifier
                .matchParentSize()
                .background(
                    Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.1f), Color.Black.copy(alpha = 0.42f)))
                )
        )
        // Caller content is stacked vertically inside a 14 dp inset on every side.
        Column(Modifier.padding(14.dp)) {
            content()
        }
    }
}

/**
 * When iconRes is non-null it wins and the icon text is ignored. A null countdown leaves out the
 * countdown pill completely.
 */
@Composable
fun showInfoRow(
    icon: String,
    title: String,
    status: String,
    statusColor: Color,
    countdown: String?,
    countdownColor: Color,
    live: Boolean = false,
    iconRes: Int? = null
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // İkon
        if (iconRes != null) {
            Image(painterResource(iconRes), null, Modifier.size(38.dp), contentScale = ContentScale.Fit)
        } else {
            Text(icon, fontSize = 26.sp)
        }

        Spacer(Modifier.width(8.dp))

        // Başlık + açıklama
        Column(Modifier.weight(1f)) {
            Text(
                title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    shadow = textShadow,
                    lineHeight = 19.sp
                )
            )
            // The first padding is a margin outside the coloured pill. The second padding, applied
            // after background, is the space inside it.
            val statusModifier = Modifier
                .padding(top = 3.dp)
                .clip(RoundedCornerShape(7.dp))
                .background(statusColor)
                .padding(horizontal = 7.dp, vertical = 2.dp)
            // Both branches show the dot and then status in the same style. The live branch builds
            // it as a single Text, and the other branch uses two Texts in a Row.
            if (live) {
                Text("● $status", statusModifier, color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold)
            } else {
                Row(statusModifier) {
                    Text("● ", color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                    Text(status, color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                }
            }
        }

        if (countdown != null) {
            showCountdown(countdown, countdownColor)
        }
    }
}

@Composable
@JvmName("showCountdown") // the name its restart lambda (TextParamsComposable mode 1) calls
fun showCountdown(
    label: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, so anything it adds wraps outside the clip,
    // background and border. The label uses color, and the border uses that colour at 70% alpha.
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier
            .clip(shape)
            .background(Color.Black.copy(alpha = 0.45f))
            .border(1.dp, color.copy(alpha = 0.7f), shape)
            .padding(horizontal = 9.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("⏳", fontSize = 12.sp)
        Spacer(Modifier.width(5.dp))
        Text(label, color = color, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * After the 10 dp spacer, the remaining width is split 46% to first and 54% to second. Only the
 * second column spaces its children 6 dp apart.
 */
@Composable
fun showTwoSlotRow(
    first: @Composable ColumnScope.() -> Unit,
    second: @Composable ColumnScope.() -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(0.46f)) {
            first()
        }
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(0.54f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            second()
        }
    }
}

@Composable
fun showLabel(text: String) {
    Text(text, color = highlightColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
}

@Composable
fun showRankMedal(rank: Int, size: Float) {
    // Any rank other than 1 or 2 gets the third medal, including 0, negative values and anything
    // above 3.
    val res = when (rank) {
        1    -> R.drawable.yr_m1
        2    -> R.drawable.yr_m2
        else -> R.drawable.yr_m3
    }
    // size is taken as dp, and the medal's content description is the rank number.
    Image(
        painterResource(res),
        rank.toString(),
        Modifier.size(size.dp),
        contentScale = ContentScale.Fit
    )
}

@Composable
fun showRankEntry(
    rank: Int,
    name: String,
    avatarUrl: String,
    score: String,
    prize: String,
    modifier: Modifier
) {
    // Only rank 1 counts as top. It gets the glow shadow, a 2 dp border, a stronger tint (0.85
    // against 0.45) and a 54 dp avatar instead of 44 dp.
    val isTop = rank == 1
    // The rank is clamped into the three podium gradients. Rank 2 gives index 1 (silver), rank 5
    // gives index 2 (bronze), and rank 0 gives -1, clamped to 0 (gold).
    val gradient = rankGradients[(rank - 1).coerceIn(0, 2)]
    val shape = RoundedCornerShape(16.dp)
    // Madalya kartın üst ortasına taşar
    Box(modifier, contentAlignment = Alignment.TopCenter) {
        Column(
            Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .then(
                    if (isTop) Modifier.shadow(14.dp, shape, ambientColor = highlightColor, spotColor = highlightColor)
                    else Modifier
                )
                .clip(shape)
                .background(
                    Brush.verticalGradient(
                        listOf(gradient.last().copy(alpha = if (isTop) 0.85f else 0.45f), Color(0xFF1A1440))
                    )
                )
                .border(if (isTop) 2.dp else 1.dp, Brush.verticalGradient(gradient), shape)
                .padding(start = 4.dp, top = 20.dp, end = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The gradient ring is drawn first, and the 2 dp padding after it leaves a gap between
            // the ring and the avatar.
            Box(
                Modifier
                    .clip(CircleShape)
                    .border(2.dp, Brush.verticalGradient(gradient), CircleShape)
                    .padding(2.dp)
            ) {
                // A name of "—" draws an empty dark circle of the same size in place of
                // UserAvatar.
                if (name == "—") {
                    Box(
                        Modifier
                            .size(if (isTop) 54.dp else 44.dp)
                            .clip(CircleShape)
                            .background(Color.Black.copy(alpha = 0.35f))
                    )
                } else {
                    UserAvatar(avatarUrl, name, if (isTop) 54.dp else 44.dp)
                }
            }
            Spacer(Modifier.height(5.dp))
            Text(
                name,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // A blank score hides the whole pill, so a prize is only shown when the score is also
            // present.
            if (score.isNotBlank()) {
                Spacer(Modifier.height(4.dp))
                Column(
                    Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color.Black.copy(alpha = 0.45f))
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The coin icon depends on whether a prize exists, not on the score.
                        if (prize.isNotBlank()) {
                            Image(painterResource(R.drawable.yr_para), null, Modifier.size(16.dp))
                            Spacer(Modifier.width(3.dp))
                        }
                        Text(
                            score,
                            color = highlightColor,
                            fontSize = if (isTop) 14.sp else 12.sp,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1
                        )
                    }
                    if (prize.isNotBlank()) {
                        Text(prize, color = highlightColor.copy(alpha = 0.8f), fontSize = 9.sp, maxLines = 1)
                    }
                }
            }
        }
        // The medal is drawn after the Column, so it paints on top of the card.
        showRankMedal(rank, if (isTop) 40f else 34f)
    }
}

@Composable
fun showListingsButton(modifier: Modifier, onClick: () -> Unit) {
    // RoundedCornerShape(50) means 50 percent corners, which gives full pill-shaped ends at any
    // height.
    val shape = RoundedCornerShape(50)
    // aspectRatio 5.5230126 sets height to width / 5.523, for example about 72 dp for a 400 dp
    // width. shadow is applied before clip so the purple-blue glow shows outside the pill.
    Image(
        painterResource(R.drawable.yr_afis),
        "Yarışlar",
        modifier
            .fillMaxWidth()
            .aspectRatio(5.5230126f)
            .shadow(10.dp, shape, ambientColor = Color(0xFFB14DFF), spotColor = Color(0xFF4DA3FF))
            .clip(shape)
            .clickable { onClick() },
        contentScale = ContentScale.FillBounds
    )
}

@Composable
fun showPlayerCard(entry: YrSatir, onClick: (Long) -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    // The tap calls onClick only when entry.userId is non-null. A null id still shows the ripple
    // but does nothing.
    Row(
        Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Color.Black.copy(alpha = 0.38f))
            .border(1.dp, Color.White.copy(alpha = 0.1f), shape)
            .clickable { entry.userId?.let(onClick) }
            .padding(horizontal = 7.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        showRankMedal(entry.rank, 30f)
        Spacer(Modifier.width(6.dp))
        // A name of "—" skips both the avatar and its spacer, so the name starts right after the
        // medal.
        if (entry.ad != "—") {
            UserAvatar(entry.avatar, entry.ad, 28.dp)
            Spacer(Modifier.width(6.dp))
        }
        // The name takes the leftover width with weight 1f, so a long name is cut off with an
        // ellipsis while entry.odul keeps its full width.
        Text(
            entry.ad,
            Modifier.weight(1f),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            entry.odul,
            color = highlightColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
    }
}

@Composable
fun showRankingScreen(
    app: AppState,
    actions: AppNavigator
) {
    // Each result is held twice: the MutableState holder is handed to the loader so it can write
    // into it, and the delegated var reads the same holder here, so any write triggers
    // recomposition.
    val roomRankingState = remember { mutableStateOf<RoomRankingResponse?>(null) }
    var roomRanking by roomRankingState
    val momentRankingState = remember { mutableStateOf<MomentRankingDto?>(null) }
    var momentRanking by momentRankingState
    // Whether the moment race's rules are open (its card's "?").
    val momentRules = remember { mutableStateOf<Any?>(false) }
    val leagueState = remember { mutableStateOf<LigDto?>(null) }
    var league by leagueState
    val tarzLandState = remember { mutableStateOf<TlMerkezDto?>(null) }
    var tarzLand by tarzLandState
    val tasksState = remember { mutableStateOf<TasksResponse?>(null) }
    var tasks by tasksState
    // Starts at composition time and is refreshed by the effect's loop each second.
    var now by remember { mutableStateOf(System.currentTimeMillis()) }

    // Runs once while this screen stays composed. The five requests run at once (the first commit's
    // RankingLoadCoroutine; a failed one leaves its part empty), and the one-second clock starts once all
    // have returned. The loop ends when the effect is cancelled at `delay`.
    LaunchedEffect(Unit) {
        RankingLoadCoroutine(roomRankingState, momentRankingState, leagueState, tarzLandState, tasksState, app)(this)
        while (true) {
            delay(1000)
            now = System.currentTimeMillis()
        }
    }

    // Layers from back to front: gradient fill, full-bleed image, pulsing veil, scrolling content,
    // and finally the floating back button, so the button stays above the scrolled cards.
    Box(Modifier.fillMaxSize().background(Brush.verticalGradient(heroGradient))) {
        Image(painterResource(R.drawable.yr_zemin), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        showBackground()
        // verticalScroll comes before systemBarsPadding, so the inset padding is part of the
        // scrolled content and scrolls away with it.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .systemBarsPadding()
        ) {
            showHeader(actions::back)
            Column(
                Modifier
                    .padding(horizontal = 12.dp)
                    .padding(top = 4.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // The room card appears only when the response has arrived and raceEnabled is
                // true. It stays absent while loading and after a failed request.
                roomRanking?.takeIf { it.raceEnabled }?.let {
                    showGradientCard(
                        listOf(Color(0xFFFF4D8D), Color(0xFFFF9F1C)),
                        actions::openRoomRanking,
                        R.drawable.yr_sahne
                    ) {
                        showLabel("Oda Sıralaması")
                    }
                }

                // The moment card is built with a null click, so only the panel item below it
                // reacts to input.
                momentRanking?.takeIf { it.active }?.let {
                    showGradientCard(listOf(Color(0xFF4DA3FF), Color(0xFF8B5CF6)), null) {
                        showLabel("Anlar")
                    }
                    // The race itself, its pool, end and ranking (the first commit's RoomPanelItem kind 11); its "?" shows the rules.
                    RoomPanelItem(it, momentRules, actions, 11)(this, currentComposer, 0)
                    // The holder is typed Any?, so the dialog opens only when its value equals
                    // true. Both the dismiss request and the button reset it to false.
                    if (momentRules.value == true) {
                        AlertDialog({ momentRules.value = false }, { TextButton({ momentRules.value = false }) { Text("Tamam") } }, text = { RankingHeader(it) })
                    }
                }

                // The league card needs lig.me to be non-null.
                league?.takeIf { it.me != null }?.let { lig ->
                    // Lig kademesine göre kart rengi
                    val tierColor = tierColors[(lig.tier - 1).coerceIn(0, 4)]
                    showGradientCard(listOf(tierColor, Color(0xFF7C3AED)), actions::openLig) {
                        showLabel("Lig")
                    }
                }

                // The map card appears only when the response says it is enabled.
                tarzLand?.takeIf { it.enabled }?.let {
                    showGradientCard(
                        listOf(Color(0xFF34D399), Color(0xFF16A34A)),
                        actions::openTarzLand,
                        R.drawable.noka_harita_tarzland_gece
                    ) {
                        showLabel("Harita")
                    }
                }

                // The tasks card depends only on checkin being present, whatever else the tasks
                // response holds.
                val checkin: CheckinInfo? = tasks?.checkin
                if (checkin != null) {
                    showGradientCard(listOf(Color(0xFFFF7043), Color(0xFFE91E63)), actions::openTasks) {
                        showLabel("Görevler")
                    }
                }

                // Together with the 14 dp arrangement gap, this leaves 22 dp below the last card.
                Spacer(Modifier.height(8.dp))
            }
        }

        // The button sits in the outer Box at top-start, outside the scroll, so it stays fixed.
        // statusBarsPadding keeps it below the status bar.
        Box(
            Modifier
                .statusBarsPadding()
                .padding(12.dp)
                .size(44.dp)
                .shadow(8.dp, CircleShape)
                .clip(CircleShape)
                .background(Brush.linearGradient(listOf(Color(0xFFFF4DA6), Color(0xFF7B3DFF))))
                .border(2.dp, Color.White, CircleShape)
                .clickable(onClick = actions::back),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Geri", Modifier.size(24.dp), tint = Color.White)
        }

        // The system back gesture goes to the same actions::back as the on-screen button.
        BackHandler(onBack = actions::back)
    }
}

// ── Yardımcı ──────────────────────────────────────────────────────────────

fun formatTimeLeft(now: Long, iso: String): String {
    // A string that Instant.parse rejects falls back to now, which produces "00:00:00".
    val endMs = runCatching { Instant.parse(iso).toEpochMilli() }.getOrDefault(now)
    // An end time already in the past is clamped to 0 instead of going negative.
    val totalSeconds = ((endMs - now) / 1000).coerceAtLeast(0)
    val days = totalSeconds / 86400
    // At one day or more, minutes and seconds are dropped. For example, 90061 s is 1 day with 3661
    // s left over, which is 1 hour, giving "1g 1s".
    return if (days > 0) {
        "${days}g ${(totalSeconds % 86400) / 3600}s"
    } else {
        // Below one day the format is zero-padded hours, minutes and seconds. For example, 3725 s
        // gives "01:02:05".
        String.format("%02d:%02d:%02d", totalSeconds / 3600, (totalSeconds % 3600) / 60, totalSeconds % 60)
    }
}
