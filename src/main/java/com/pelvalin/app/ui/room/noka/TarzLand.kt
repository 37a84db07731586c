/*
 * Renders a room's Tarzland tree feature with Compose: a message bubble, a collapsible chip, an
 * info panel with action buttons and two dialogs, and the animated tree at its scene position.
 * Each composable reads a TarzLandViewModel and draws nothing while its state or message is null.
 * User actions go back through the view model's harvest, water, requestWater and fertilize calls,
 * and the tree animations restart when its readyCount, harvestCount or fertilizerCount values
 * change. rememberTarzLandState keeps one view model per id and, only while visible, reloads it
 * every minute and forwards realtime events to it.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvalin.app.AppState
import com.pelvalin.app.R
import app.resources.Translations
import app.login.composableAs
import java.util.Calendar
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.delay
import app.feature.formatGroupedNumber as formatCount

/** Tarzland kapısının sahnedeki oransal konumu. */
const val TARZLAND_X = 0.497f
const val TARZLAND_Y = 0.565f

/** Yerler: oransal konum + ağaç büyüklük çarpanı. */
val PLACES = mapOf(
    "tarzland" to EdgeInsets(TARZLAND_X, TARZLAND_Y, 1.0f),
    "plaj" to EdgeInsets(0.105f, 0.52f, 0.42f),
    "cafe" to EdgeInsets(0.095f, 0.52f, 0.42f),
    "otel" to EdgeInsets(0.091f, 0.51f, 0.42f),
    "oyun" to EdgeInsets(0.321f, 0.44f, 0.42f),
    "lounge" to EdgeInsets(0.103f, 0.43f, 0.42f),
    "t_tarzland" to EdgeInsets(0.487f, 0.547f, 0.7f),
)

/** Ağaç büyüme aşamaları (1–6): sahneye göre yükseklik oranı. */
private val GROWTH_SCALES = floatArrayOf(0.11f, 0.18f, 0.26f, 0.32f, 0.38f, 0.42f)
/**
 * Indexed by stage - 1 alongside GROWTH_SCALES, so both arrays must keep six entries in the same
 * stage order.
 */
private val TREE_IMAGES = intArrayOf(
    R.drawable.tl_agac_1, R.drawable.tl_agac_2, R.drawable.tl_agac_3,
    R.drawable.tl_agac_4, R.drawable.tl_agac_5, R.drawable.tl_agac_6,
)

/** Ağaçtan gelen kısa mesaj balonu. */
@Composable
fun drawTarzLandMessage(tl: TarzLandViewModel, modifier: Modifier = Modifier) {
    // With no pending message the function returns before emitting anything, so the bubble takes
    // no space; long messages are cut to two lines with an ellipsis.
    val message = tl.message ?: return
    Text(
        message,
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .background(Color(0xE61E1B4B))
            .border(1.dp, Color(0xFF38BDF8), RoundedCornerShape(14.dp))
            .padding(horizontal = 12.dp, vertical = 5.dp),
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

/** Açılır panel düğmesi: ağaç, damla sayısı ve ok. */
@Composable
fun drawTarzLandPanel(tl: TarzLandViewModel, expanded: Boolean, onClick: () -> Unit) {
    // Without loaded state the chip is not drawn at all, so the caller gets no toggle until the
    // first load succeeds.
    val st = tl.state ?: return
    val shape = RoundedCornerShape(14.dp)
    // The chip turns amber-to-pink while the tree can be harvested and stays translucent green
    // otherwise.
    val colors = if (st.tree.ready) {
        listOf(Color(0xFFF59E0B), Color(0xFFEC4899))
    } else {
        listOf(Color(0xE6166534), Color(0xE615803D))
    }
    Row(
        modifier = Modifier
            .clip(shape)
            .background(Brush.verticalGradient(colors))
            .border(1.dp, Color.White.copy(alpha = 0.6f), shape)
            .clickable(onClick = onClick)
            .padding(start = 5.dp, top = 3.dp, end = 9.dp, bottom = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Always shows the stage-6 tree image as the feature icon, whatever the tree's actual
        // stage.
        Image(
            painterResource(R.drawable.tl_agac_6), contentDescription = null,
            modifier = Modifier.size(22.dp), contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.width(4.dp))
        Image(
            painterResource(R.drawable.tl_damla), contentDescription = null,
            modifier = Modifier.size(13.dp), contentScale = ContentScale.Fit,
        )
        // The leading space separates the count from the drop icon; drops are widened to Long for
        // the shared number formatter.
        Text(
            " " + formatCount(st.me.drops.toLong()),
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
        // The arrow only mirrors expanded; the caller flips it in onClick.
        Text(if (expanded) "  ▴" else "  ▾", color = Color.White, fontSize = 11.sp)
    }
}

/** Bilgi paneli: damla, eylem düğmeleri, en çok sulayanlar ve diyaloglar. */
@Composable
fun drawTarzLandInfo(tl: TarzLandViewModel, modifier: Modifier = Modifier)
{
    // Returns early with no state, which also means neither dialog can be shown until state
    // exists.
    val st = tl.state ?: return
    // Both dialog flags are remembered locally, so they reset to closed when this panel leaves the
    // composition.
    var showFertilizer by remember { mutableStateOf(false) }
    var showInfo by remember { mutableStateOf(false) }
    // Caps the panel at 132dp so long names in the leaderboard ellipsize instead of widening it.
    Column(modifier = modifier.widthIn(max = 132.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The drop counter doubles as the trigger for the info dialog.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(Color(0xCC0B2A4A))
                .border(1.dp, Color(0xFF38BDF8), RoundedCornerShape(16.dp))
                .clickable { showInfo = true }
                .padding(horizontal = 9.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(R.drawable.tl_damla), contentDescription = null,
                modifier = Modifier.size(18.dp), contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.width(5.dp))
            Text(
                formatCount(st.me.drops.toLong()),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
            )
            Spacer(Modifier.width(4.dp))
            Text("ⓘ", color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp)
        }

        // A ready tree offers only harvesting; an unready one offers watering, fertilizer and, for
        // the owner, a water request.
        if (st.tree.ready) {
            // Viewers who can neither harvest nor own the room see no button at all while the tree
            // is ready.
            if (st.me.canHarvest || st.me.isOwner) {
                // The "damla" unit check comes first, so a lobby tree with that unit still shows a
                // drop amount; only a lobby tree with another unit shows the text without a
                // number.
                val reward = if (st.harvestUnit == "damla") {
                    formatCount(st.harvestJetons) + " 💧"
                } else if (st.lobby) {
                    "💰 kese yağmuru"
                } else {
                    formatCount(st.harvestJetons) + " JeToNs"
                }
                // Every action button is disabled while tl.isLoading is true, so a second tap
                // cannot start another request mid-flight.
                drawHarvestButton(
                    R.drawable.tl_elmas, "Hasat et", reward,
                    listOf(Color(0xFFF59E0B), Color(0xFFEC4899)), !tl.isLoading,
                ) { tl.harvest() }
            }
        } else {
            drawHarvestButton(
                R.drawable.tl_kova, "Sula", "💧 " + st.waterCost,
                listOf(Color(0xFF0EA5E9), Color(0xFF2563EB)), !tl.isLoading,
            ) { tl.water() }
            // Fertilizer does not act directly; it opens the confirmation dialog below, which
            // performs the purchase.
            drawHarvestButton(
                R.drawable.tl_gubre, "Gübre", "💎 " + formatCount(st.fertilizerPriceDiamond),
                listOf(Color(0xFF16A34A), Color(0xFF65A30D)), !tl.isLoading,
            ) { showFertilizer = true }
            // Kendi ağacına su isteme (kese yağmurunda yok)
            if (st.me.isOwner && !st.lobby) {
                // Shown only to the owner outside the lobby, and with a null subtitle it renders
                // as a one-line button.
                drawHarvestButton(
                    R.drawable.tl_damla, "Su iste", null,
                    listOf(Color(0xFF7C3AED), Color(0xFFDB2777)), !tl.isLoading,
                ) { tl.requestWater() }
            }
        }

        // Lists at most three entries in the received order, numbered from 1, so the state's list
        // order decides the ranking.
        val top = st.top
        if (top.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.Black.copy(alpha = 0.45f))
                    .padding(horizontal = 7.dp, vertical = 4.dp),
            ) {
                Text(
                    "En çok sulayanlar",
                    color = Color(0xFFFFD166),
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
                top.take(3).forEachIndexed { i, s ->
                    Text(
                        "${i + 1}. ${s.displayName}  💧${s.amount}",
                        color = Color.White,
                        fontSize = 10.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }

    // tl.fertilize() runs only from the confirm button, after the flag is cleared so the dialog
    // closes at once; dismissing does nothing else.
    if (showFertilizer) {
        // The title and button contents come from NokaComposables through composableAs, cast to
        // the lambda types AlertDialog expects. The body text is translated with its {0} and {1}
        // placeholders intact and filled in afterwards, e.g. price 1500 and water 20 replace them
        // in order.
        AlertDialog(
            onDismissRequest = { showFertilizer = false },
            confirmButton = {
                TextButton(onClick = {
                    showFertilizer = false
                    tl.fertilize()
                }, content = composableAs<@Composable RowScope.() -> Unit>(NokaComposables.firstButtonContent))
            },
            dismissButton = {
                TextButton(onClick = { showFertilizer = false }, content = composableAs<@Composable RowScope.() -> Unit>(NokaComposables.secondButtonContent))
            },
            title = composableAs<@Composable () -> Unit>(NokaComposables.dialogTextContent),
            text = {
                Text(
                    Translations.translate("{0} elmas karşılığında ağaca {1} su eklenir.")
                        .replace("{0}", formatCount(st.fertilizerPriceDiamond))
                        .replace("{1}", st.fertilizerWater.toString())
                )
            },
        )
    }

    // The info dialog only closes on confirm or dismiss; it triggers no view-model call.
    if (showInfo) {
        AlertDialog(
            onDismissRequest = { showInfo = false },
            confirmButton = {
                TextButton(onClick = { showInfo = false }, content = composableAs<@Composable RowScope.() -> Unit>(NokaComposables.thirdButtonContent))
            },
            title = composableAs<@Composable () -> Unit>(NokaComposables.hintTextContent),
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Each way to earn drops is rendered as its own row prefixed by a drop emoji;
                    // these strings are shown as written, without Translations.
                    listOf(
                        "Her gün giriş yap",
                        "Odada 15 dakika kal",
                        "Hediye gönder",
                        "Elmas satın al",
                        "VIP satın al",
                        "VIP 1-2-3 isen her gün ek damla",
                        "Başkasının ağacını sula",
                    ).forEach { s ->
                        Row {
                            Text("💧 ")
                            Text(s)
                        }
                    }
                    Spacer(Modifier.height(4.dp))
                    // The closing note repeats the harvestUnit choice used for the reward label,
                    // naming drops for "damla" and JeToNs for any other unit.
                    Text(
                        if (st.harvestUnit == "damla")
                            "Ağaç büyüyünce oda sahibi hasat eder; damlanın yarısı oda sahibine, yarısı sulayanlara dağıtılır."
                        else
                            "Ağaç büyüyünce oda sahibi hasat eder; JeToNs'un yarısı oda sahibine, yarısı sulayanlara dağıtılır.",
                        fontSize = 12.sp,
                    )
                }
            },
        )
    }
}

/** Eylem düğmesi: ikon, başlık ve isteğe bağlı alt yazı. */
@Composable
private fun drawHarvestButton(
    iconRes: Int, label: String, subtitle: String?, gradient: List<Color>, enabled: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(16.dp)
    // When disabled, the button is drawn at 60% opacity and clickable ignores taps, so both look
    // and behaviour follow the same flag.
    Row(
        modifier = Modifier
            .clip(shape)
            .background(Brush.verticalGradient(gradient))
            .border(1.dp, Color.White.copy(alpha = 0.55f), shape)
            .graphicsLayer { alpha = if (enabled) 1f else 0.6f }
            .clickable(enabled = enabled, onClick = onClick)
            .padding(start = 6.dp, top = 4.dp, end = 10.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painterResource(iconRes), contentDescription = null,
            modifier = Modifier.size(26.dp), contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.width(6.dp))
        Column {
            Text(label, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.ExtraBold, maxLines = 1)
            // A null subtitle leaves only the label, producing the shorter button used for the
            // water request.
            if (subtitle != null) {
                Text(
                    subtitle,
                    color = Color.White.copy(alpha = 0.92f),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
            }
        }
    }
}

/** Sahnedeki ağaç: gölge, sallanan ağaç, durum etiketi, sulama ve hasat animasyonları. */
@Composable
fun drawTarzLandTree(
    tl: TarzLandViewModel,
    yer: EdgeInsets,
    ekranX: (Float) -> Float,
    ekranY: (Float) -> Float,
    sceneSize: Float,
) {
    val density = LocalDensity.current
    val tree = tl.state?.tree ?: return
    // Clamping keeps both array lookups in range: a stage of 0 draws as 1 and a stage of 9 as 6.
    val stage = tree.stage.coerceIn(1, 6)
    // The height in pixels is the place multiplier times the stage ratio times the scene size,
    // e.g. 0.42 × 0.26 × 1000 = 109.2 for stage 3 in a "plaj" scene of 1000.
    val height = yer.end * (GROWTH_SCALES[stage - 1] * sceneSize)
    val painter = painterResource(TREE_IMAGES[stage - 1])
    val intrinsic = painter.intrinsicSize
    // Width follows the image's aspect ratio; a zero or unspecified intrinsic height fails the > 0
    // test and falls back to a square.
    val width = height * (if (intrinsic.height > 0f) intrinsic.width / intrinsic.height else 1f)
    // x and y are the tree's base point in screen pixels, mapped from the place's fractional start
    // and top.
    val x = ekranX(yer.start)
    val y = ekranY(yer.top)

    val transition = rememberInfiniteTransition(label = "tl")
    // The sway swings between -1.1 and +1.1 degrees, taking 2.6 s each way.
    val sway by transition.animateFloat(
        initialValue = -1.1f, targetValue = 1.1f,
        animationSpec = infiniteRepeatable(tween(2600), RepeatMode.Reverse),
        label = "sallan",
    )
    // The glow pulses the ready label's alpha between 0.55 and 1 every 1.1 s each way.
    val glow by transition.animateFloat(
        initialValue = 0.55f, targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(1100), RepeatMode.Reverse),
        label = "parilti",
    )

    // Büyüme ya da hasatta ağaç esneyerek zıplar
    val bounce = remember { Animatable(1f) }
    // Restarts whenever either counter changes; with both at zero (e.g. on first composition) it
    // returns, so the tree only bounces after a growth or harvest event. Otherwise it snaps to 72%
    // and springs back with low damping, overshooting before settling at 1.
    LaunchedEffect(tl.readyCount, tl.harvestCount) {
        if (tl.readyCount + tl.harvestCount <= 0) return@LaunchedEffect
        bounce.snapTo(0.72f)
        bounce.animateTo(1f, spring(dampingRatio = 0.42f, stiffness = 200f))
    }

    with(density) {
        // The shadow ellipse is 0.72 × width wide, centred on x, and starts 0.035 × height above
        // the base point.
        Box(
            Modifier
                .offset((x - 0.36f * width).toDp(), (y - 0.035f * height).toDp())
                .size((0.72f * width).toDp(), (height * 0.09f).toDp())
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.22f))
        )

        // Placing the image top at y - height makes its bottom edge sit exactly on the base point.
        val top = y - height
        Image(
            painter,
            contentDescription = "Elmas ağacı",
            modifier = Modifier
                .offset((x - width / 2f).toDp(), top.toDp())
                .size(width.toDp(), height.toDp())
                .graphicsLayer {
                    // Pivoting at bottom centre keeps the trunk base fixed while the tree sways
                    // and bounces.
                    transformOrigin = TransformOrigin(0.5f, 1f)
                    rotationZ = sway
                    scaleX = bounce.value
                    scaleY = bounce.value
                },
            contentScale = ContentScale.Fit,
        )

        // The 150dp label column is centred on x and lifted 40dp above the tree top.
        val labelWidth = 150.dp
        Column(
            modifier = Modifier
                .offset(x.toDp() - labelWidth / 2, top.toDp() - 40.dp)
                .width(labelWidth),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (tree.ready) {
                Text(
                    "💎 " + Translations.translate("Hasada hazır!"),
                    modifier = Modifier
                        .graphicsLayer { alpha = glow }
                        .clip(RoundedCornerShape(10.dp))
                        .background(Brush.verticalGradient(listOf(Color(0xFF2563EB), Color(0xFF22D3EE))))
                        .padding(horizontal = 10.dp, vertical = 3.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.ExtraBold,
                    maxLines = 1,
                )
            } else {
                val water = tree.water
                val needed = tree.need
                // A need of zero or less shows a full bar; otherwise the ratio is clamped, e.g. 30
                // of 120 gives 0.25, filling 27.5dp of the 110dp track.
                val progress = if (needed > 0) (water.toFloat() / needed).coerceIn(0f, 1f) else 1f
                Box(
                    Modifier
                        .width(110.dp)
                        .height(9.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(Color.Black.copy(alpha = 0.55f))
                        .border(1.dp, Color.White.copy(alpha = 0.6f), RoundedCornerShape(5.dp))
                ) {
                    Box(
                        Modifier
                            .fillMaxWidth(progress)
                            .height(9.dp)
                            .background(Brush.verticalGradient(listOf(Color(0xFF38BDF8), Color(0xFF2563EB))))
                    )
                }
                Text(
                    "💧 $water / $needed",
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(Color.Black.copy(alpha = 0.45f))
                        .padding(horizontal = 5.dp),
                    color = Color.White,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        // Sulama: kova (ya da gübre) eğilir, damlalar ağaca düşer
        val pour = remember { Animatable(1f) }
        // The pour animation is keyed only on fertilizerCount, and zero means no run, so it plays
        // once per change of that count.
        LaunchedEffect(tl.fertilizerCount) {
            if (tl.fertilizerCount <= 0) return@LaunchedEffect
            pour.snapTo(0f)
            pour.animateTo(1f, tween(1300, easing = LinearEasing))
        }
        // At rest pour is 1, so the can and drops exist only during the 1.3 s run.
        if (pour.value < 1f) {
            val progress = pour.value
            // The can scales with the scene but never drops below 34dp, converted to pixels for
            // comparison.
            val canSize = (0.085f * sceneSize).coerceAtLeast(34.dp.toPx())
            // The can sits 0.3 × width right of the trunk centre, raised by a third of its size
            // above the tree top.
            val canX = width * 0.3f + x
            val canY = top - 0.35f * canSize
            // The icon is re-read every frame, so it follows tl.isFertilizing while the pour is
            // running.
            Image(
                painterResource(if (tl.isFertilizing) R.drawable.tl_gubre else R.drawable.tl_kova),
                contentDescription = null,
                modifier = Modifier
                    .offset(canX.toDp(), canY.toDp())
                    .size(canSize.toDp())
                    .graphicsLayer(GraphicsLayerLambda(progress, tl) as GraphicsLayerScope.() -> Unit),
                contentScale = ContentScale.Fit,
            )
            for (i in 0 until 5) {
                // Drops start in turn: drop i begins when 1.6 × progress exceeds 0.12 × i, so drop
                // 0 lands at progress 0.625 and drop 4 starts at 0.3 and lands at 0.925.
                val fall = (1.6f * progress - 0.12f * i).coerceIn(0f, 1f)
                // Drops are drawn only strictly mid-fall, so none sits at the start or end point.
                if (fall > 0f && fall < 1f) {
                    // Five drops 0.09 × width apart span from x - 0.18 × width to x + 0.18 ×
                    // width.
                    val dropX = i * width * 0.09f + (x - 0.18f * width)
                    // Each drop falls from 0.95 × height above the base to 0.05 × height above it,
                    // fading to 40% opacity on the way.
                    val dropY = fall * height * 0.9f + (y - 0.95f * height)
                    val dropSize = (0.022f * sceneSize).coerceAtLeast(9.dp.toPx())
                    Image(
                        painterResource(R.drawable.tl_damla),
                        contentDescription = null,
                        modifier = Modifier
                            .offset(dropX.toDp(), dropY.toDp())
                            .size(dropSize.toDp())
                            .graphicsLayer { alpha = 1f - fall * 0.6f },
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }

        // Hasat: ağacın çevresine elmaslar saçılır
        val burst = remember { Animatable(1f) }
        // The burst is keyed on harvestCount alone, the same value that also restarts the bounce
        // above.
        LaunchedEffect(tl.harvestCount) {
            if (tl.harvestCount <= 0) return@LaunchedEffect
            burst.snapTo(0f)
            burst.animateTo(1f, tween(2200, easing = LinearEasing))
        }
        if (burst.value < 1f) {
            val progress = burst.value
            // The burst is sized from the stage-6 height, so its extent does not depend on the
            // tree's current stage.
            val fullHeight = yer.end * (GROWTH_SCALES[5] * sceneSize)
            val gemSize = (0.05f * sceneSize).coerceAtLeast(20.dp.toPx())
            // Twelve gems are spaced 30 degrees apart; the 6.2832 factor is roughly 2π radians.
            for (i in 0 until 12) {
                // The spread grows linearly from 0.25 to 0.8 of the full height over the run.
                val spread = (progress * 0.55f + 0.25f) * fullHeight
                // i % 3 cycles the radius factor through 0.6, 0.8 and 1.0 of the spread, giving
                // three rings.
                val radius = (i % 3 / 2f * 0.4f + 0.6f) * spread
                val angle = (i / 12f * 6.2832f).toDouble()
                val gemX = cos(angle).toFloat() * radius + x - gemSize / 2f
                // Halving the vertical offset flattens the circle into an ellipse, centred 0.6 ×
                // fullHeight above the base, that drifts up by half the full height during the
                // run.
                val gemY = sin(angle).toFloat() * radius * 0.5f + (y - fullHeight * 0.6f) -
                    progress * fullHeight * 0.5f
                Image(
                    painterResource(R.drawable.tl_elmas),
                    contentDescription = null,
                    modifier = Modifier
                        .offset(gemX.toDp(), gemY.toDp())
                        .size(gemSize.toDp())
                        .graphicsLayer {
                            // Gems fade out linearly, with odd and even gems turning up to 180
                            // degrees in opposite directions.
                            alpha = (1f - progress).coerceIn(0f, 1f)
                            rotationZ = progress * 180f * (if (i % 2 != 0) -1f else 1f)
                        },
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

/**
 * Returns the view model for the given id and drives its polling and realtime updates only while
 * visible.
 */
@Composable
fun rememberTarzLandState(
    container: AppState,
    id: Long,
    visible: Boolean,
): TarzLandViewModel {
    // The coroutine scope is bound to this composition, so work the view model starts in it is
    // cancelled when the composable leaves.
    val scope = rememberCoroutineScope()
    // Keyed on id, so a different id builds a fresh view model, while a container change alone
    // keeps the old one.
    val tl = remember(id) {
        TarzLandViewModel(container, id, scope)
    }

    // Görünürken her dakika yoklama.
    LaunchedEffect(id, visible) {
        // A change of id or visibility cancels the previous loop; while hidden, no loop runs.
        if (!visible) return@LaunchedEffect
        // Each time the tree becomes visible the fertilizing flag is cleared, so the pour
        // animation shows the can icon by default.
        tl.isFertilizing = false
        // This loop first calls load() after 60 s, not immediately, and repeats until cancelled.
        while (true) { delay(60_000); tl.load() }
    }

    // Anlık güncellemeleri ağaca aktar.
    LaunchedEffect(id, visible) {
        if (!visible) return@LaunchedEffect
        // Collection suspends until id or visibility changes, passing every realtime event to
        // onEvent.
        container.realtime.events.collect { tl.onEvent(it) }
    }
    return tl
}

fun isNightTime(): Boolean {
    // Uses the device's default calendar and time zone: hours 20 through 23 and 0 through 5 count
    // as night, e.g. 19 gives false and 5 gives true.
    val hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    return hours >= 20 || hours < 6
}

/** A TaRZLand layer through its [transition]: dimmed while the transition runs, whole once it settles (KindedBinaryInvoker kind 2). */
fun applyTransitionLayer(transition: androidx.compose.animation.core.Transition<*>, scope: androidx.compose.ui.graphics.GraphicsLayerScope): Any {
    // Full opacity only once the current state equals the target; the result is Unit returned as
    // Any.
    scope.alpha = if (transition.currentState == transition.targetState) 1f else 0.6f
    return Unit
}

// The TaRZLand composables as their restart lambdas call them, with the captured $changed and $default before the
// composer: R8 merged the two composables of each shape under two names, so PanelInvoker's Info kinds are
// [drawTarzLandInfo] and its Title kinds [drawTarzLandMessage] (the tree's title line), ChipInvoker's both kinds
// [drawTarzLandPanel].
fun drawTarzLandInfoEntry(tl: TarzLandViewModel, modifier: Modifier, changed: Int, default: Int, composer: androidx.compose.runtime.Composer, force: Int): Any {
    // Runs drawTarzLandInfo through invokeComposable with the supplied composer; changed, default
    // and force are not passed to it.
    app.login.invokeComposable(composer) { drawTarzLandInfo(tl, modifier) }
    return Unit
}

/**
 * Forwards every argument unchanged, so both names reach the same info panel.
 */
fun drawTarzLandInfoAlias(tl: TarzLandViewModel, modifier: Modifier, changed: Int, default: Int, composer: androidx.compose.runtime.Composer, force: Int): Any =
    drawTarzLandInfoEntry(tl, modifier, changed, default, composer, force)

fun drawTarzLandTitleEntry(tl: TarzLandViewModel, modifier: Modifier, changed: Int, default: Int, composer: androidx.compose.runtime.Composer, force: Int): Any {
    // Despite the Title name, this draws the message bubble through the supplied composer.
    app.login.invokeComposable(composer) { drawTarzLandMessage(tl, modifier) }
    return Unit
}

/**
 * Forwards unchanged to the title entry, so both names draw the same bubble.
 */
fun drawTarzLandTitleAlias(tl: TarzLandViewModel, modifier: Modifier, changed: Int, default: Int, composer: androidx.compose.runtime.Composer, force: Int): Any =
    drawTarzLandTitleEntry(tl, modifier, changed, default, composer, force)

fun drawTarzLandPanelEntry(tl: TarzLandViewModel, expanded: Boolean, onClick: () -> Unit, changed: Int, composer: androidx.compose.runtime.Composer, force: Int): Any {
    // Draws the chip with the given expanded flag and click handler; changed and force are not
    // passed to it.
    app.login.invokeComposable(composer) { drawTarzLandPanel(tl, expanded, onClick) }
    return Unit
}

/**
 * Forwards unchanged to the panel entry, so both names draw the same chip.
 */
fun drawTarzLandPanelAlias(tl: TarzLandViewModel, expanded: Boolean, onClick: () -> Unit, changed: Int, composer: androidx.compose.runtime.Composer, force: Int): Any =
    drawTarzLandPanelEntry(tl, expanded, onClick, changed, composer, force)
