/*
 * Defines the town part of a room screen: an ordered table of seven town regions, helpers that
 * turn a scroll position or a code into an index into that table, an hour-based night tint, a
 * toggleable mini-map and a timed fireworks overlay. The caller holds the mini-map's selected
 * index and open flag, and the map only reports taps through onGit and onAcKapa. TownHavaiFisek
 * restarts a 4200 ms animation whenever burst changes and hands each frame's painting to
 * drawFisekParticles. TOWNS, PERSON_POSITIONS and EMOJIS share one index order, so adding or
 * reordering a town means changing all three together.
 */
package com.pelvalin.app.ui.room.noka

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvalin.app.R
import java.util.Calendar
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

const val DEFAULT_ZOOM = 2.0f
/**
 * Index order matters here: townPointAt clamps to this list's last index, indexOfTown searches it
 * by kod, and the mini-map treats marker i as the same region.
 */
val TOWNS = listOf(
    RoomLayout("t_meydan", "⛲ TaRZ Town Meydanı", R.drawable.tt_meydan, null, listOf(
        NokaSceneState(0.499f, 0.300f, 1, 0.306f, 0.498f), NokaSceneState(0.126f, 0.389f, 3, 0.220f, 0.498f),
        NokaSceneState(0.874f, 0.389f, 4, 0.208f, 0.511f), NokaSceneState(0.106f, 0.827f, 2, 0.295f, 0.468f),
        NokaSceneState(0.892f, 0.827f, 5, 0.254f, 0.468f), NokaSceneState(0.499f, 0.858f, 6, 0.240f, 0.487f),
    ), backgroundRes = R.drawable.tt_meydan_dik, mapX = -0.079f, mapScale = 1.16f, mapDx = -0.05f, mapDy = 0.976f),
    RoomLayout("t_otel", "🏨 Oteller", R.drawable.tt_otel, "otel", listOf(NokaSceneState(0.188f, 0.478f, 0, 0.370f, 0.470f)), listOf(
        RoomDoor(0.336f, 0.378f), RoomDoor(0.569f, 0.378f), RoomDoor(0.802f, 0.468f), RoomDoor(0.328f, 0.698f), RoomDoor(0.720f, 0.838f),
    ), R.drawable.tt_otel_dik, -0.153f, 1.218f, 0.226f, 0.490f),
    RoomLayout("t_plaj", "🏖️ Sahil", R.drawable.tt_plaj, "plaj", listOf(NokaSceneState(0.189f, 0.451f, 0, 0.200f, 0.760f)), listOf(
        RoomDoor(0.262f, 0.451f), RoomDoor(0.375f, 0.511f), RoomDoor(0.501f, 0.528f), RoomDoor(0.613f, 0.571f), RoomDoor(0.739f, 0.588f),
    ), R.drawable.tt_plaj_dik, -0.236f, 1.498f, 0.173f, 0.554f),
    RoomLayout("t_cafe", "☕ Kafeler Sokağı", R.drawable.tt_cafe, "cafe", listOf(NokaSceneState(0.119f, 0.461f, 0, 0.230f, 0.460f)), listOf(
        RoomDoor(0.243f, 0.386f), RoomDoor(0.506f, 0.386f), RoomDoor(0.700f, 0.377f), RoomDoor(0.235f, 0.759f), RoomDoor(0.684f, 0.703f),
    ), R.drawable.tt_cafe_dik, -0.134f, 1.375f, 0.230f, 0.503f),
    RoomLayout("t_muzik", "🎵 Müzik Caddesi", R.drawable.tt_muzik, "lounge", listOf(NokaSceneState(0.170f, 0.455f, 0, 0.770f, 0.460f)), listOf(
        RoomDoor(0.270f, 0.375f), RoomDoor(0.465f, 0.380f), RoomDoor(0.705f, 0.418f), RoomDoor(0.298f, 0.800f), RoomDoor(0.730f, 0.860f),
    ), R.drawable.tt_muzik_dik, -0.194f, 1.452f, 0.193f, 0.526f),
    RoomLayout("t_oyun", "🎡 Eğlence Parkı", R.drawable.tt_oyun, "oyun", listOf(NokaSceneState(0.144f, 0.448f, 0, 0.800f, 0.760f)), listOf(
        RoomDoor(0.250f, 0.380f), RoomDoor(0.610f, 0.364f), RoomDoor(0.778f, 0.416f), RoomDoor(0.240f, 0.800f), RoomDoor(0.760f, 0.835f),
    ), R.drawable.tt_oyun_dik, -0.157f, 1.311f, 0.264f, 0.424f),
    RoomLayout("t_tarzland", "🌳 TaRZLand", R.drawable.tt_tarzland, "tarzland", listOf(NokaSceneState(0.124f, 0.467f, 0, 0.499f, 0.740f)), listOf(
        RoomDoor(0.256f, 0.427f), RoomDoor(0.503f, 0.317f), RoomDoor(0.726f, 0.347f), RoomDoor(0.784f, 0.547f), RoomDoor(0.265f, 0.817f),
    ), R.drawable.tt_tarzland_dik, -0.070f, 1.190f, 0.199f, 0.432f),
)
val PIN_POSITIONS = listOf(
    0.194f to 0.289f, 0.802f to 0.289f, 0.300f to 0.336f, 0.680f to 0.336f,
    0.272f to 0.611f, 0.728f to 0.611f,
)

// Haritada her bölgenin göreli konumu (TOWNS ile aynı sırada).
val PERSON_POSITIONS = listOf(
    0.500f to 0.500f, 0.500f to 0.100f, 0.120f to 0.500f, 0.200f to 0.180f,
    0.800f to 0.180f, 0.880f to 0.500f, 0.500f to 0.900f,
)
/**
 * The map reads EMOJIS[i] for every PERSON_POSITIONS entry, so this list must be at least as long
 * as that one.
 */
val EMOJIS = listOf("⛲", "🏨", "🏖️", "☕", "🎵", "🎡", "🌳")

// Kaydırma değerini (bölge indeksi, bölge içindeki ilerleme) çiftine çevirir.
fun townPointAt(scroll: Float): Pair<Int, Float> {
    // toInt truncates toward zero, then the clamp keeps the index inside TOWNS: 2.7 gives 2, 8.3
    // gives 6, and -0.4 gives 0.
    val i = scroll.toInt().coerceIn(0, TOWNS.lastIndex)
    // The fraction is clamped so overshoot reads as the start or end of the clamped town: 2.7
    // gives about 0.7, 8.3 gives 1, and -0.4 gives 0.
    val f = (scroll - i).coerceIn(0f, 1f)
    return Pair(i, f)
}

/**
 * Returns -1 when no town has this kod, so callers must check the result before indexing.
 */
fun indexOfTown(kod: String): Int = TOWNS.indexOfFirst { it.kod == kod }

// Saate göre gece örtüsü şeffaflığı: 22-05 arası koyu, akşam/sabah hafif.
fun nightOverlayAlpha(): Float {
    // The hour (0 to 23) is read from the default time zone at call time, so the value only
    // changes when this is called again.
    val h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    return when {
        // For example, 23:00 and 02:00 give 0.32, any time in hour 5 or hour 21 gives 0.16, and
        // noon gives 0.
        h >= 22 || h < 5 -> 0.32f
        h == 5 || h == 21 -> 0.16f
        else -> 0f
    }
}

/**
 * Stateless: tapping the toggle only calls onAcKapa and tapping a marker only calls onGit with its
 * index, so nothing changes on screen until the caller passes new acik or seciliIndex values.
 */
@Composable
fun TownHarita(
    seciliIndex: Int,
    kisiler: Map<Int, Int>,
    onGit: (Int) -> Unit,
    acik: Boolean,
    onAcKapa: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            if (acik) "✕ Harita" else "🧭 Harita",
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xCC8B5CF6))
                .clickable(onClick = onAcKapa)
                .padding(horizontal = 10.dp, vertical = 4.dp),
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
        )
        // The map is laid out only while open, so a closed map composes just the button.
        if (acik) {
            BoxWithConstraints(
                modifier = Modifier
                    .size(90.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(0x8012061F))
                    .border(1.dp, Color(0x55FFD166), RoundedCornerShape(12.dp))
                    .padding(7.dp),
            ) {
                // These are the bounds left inside the 7dp padding, 76dp on each side for the 90dp
                // box.
                val genislik = maxWidth
                val yukseklik = maxHeight
                val golgeliStil = LocalTextStyle.current.copy(shadow = Shadow(Color.Black, blurRadius = 4f))
                PERSON_POSITIONS.forEachIndexed { i, (x, y) ->
                    val secili = i == seciliIndex
                    // The column is 24dp wide, so subtracting 12dp centres it on x, and the 11dp
                    // lift moves it upward toward y. Example: x = 0.5 gives 38 - 12 = 26dp; y =
                    // 0.1 gives 7.6 - 11 = -3.4dp, which pushes the top marker into the padding.
                    // Clicks are disabled on the selected marker, so tapping the current region
                    // does nothing.
                    Column(
                        modifier = Modifier
                            .offset(genislik * x - 12.dp, yukseklik * y - 11.dp)
                            .width(24.dp)
                            .clickable(enabled = !secili) { onGit(i) },
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box(
                            modifier = Modifier
                                .size(13.dp)
                                .clip(CircleShape)
                                .background(if (secili) Color(0xFFFF4081) else Color(0x55FFFFFF)),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(EMOJIS[i], fontSize = 8.sp, lineHeight = 9.sp)
                        }
                        // A region with no entry in kisiler shows 0.
                        Text(
                            (kisiler[i] ?: 0).toString(),
                            color = if (secili) Color(0xFFFFD166) else Color.White,
                            fontSize = 8.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 9.sp,
                            maxLines = 1,
                            style = golgeliStil,
                        )
                    }
                }
            }
        }
    }
}

// Havai fişek: her patlama noktasından 16 kıvılcım dışa açılır, aşağı sarkar ve solarak kaybolur.
@Composable
fun TownHavaiFisek(
    burst: Any?,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn for null, and any non-null value starts a show.
    if (burst == null) return
    // Keyed on burst, so a new value gets a fresh Animatable that starts again from 0.
    val a = remember(burst) { Animatable(0f) }
    val particles = remember(burst) {
        // Seeding with the hash gives the same burst the same layout every time, so recomposition
        // does not reshuffle the sparks.
        val random = Random(burst.hashCode())
        val colors = listOf(
            Color(0xFFFF4081), Color(0xFFFFD166), Color(0xFF40C4FF), Color(0xFF69F0AE), Color(0xFFE040FB),
        )
        // Builds seven bursts. The four values passed to each are a fraction from 0.15 to 0.85, a
        // fraction from 0.12 to 0.42, a colour cycling through five (bursts 5 and 6 reuse the
        // first two), and i * 380, which gives start times from 0 to 2280 ms.
        List(7) { i ->
            NokaAnimationSpec(
                0.15f + random.nextFloat() * 0.7f,
                0.12f + random.nextFloat() * 0.3f,
                colors[i % colors.size],
                i * 380,
            )
        }
    }
    LaunchedEffect(burst) {
        // Linear easing makes progress map directly to milliseconds. The last burst starts at 2280
        // ms and runs for 1400 ms, so it ends at 3680 ms, before the 4200 ms total.
        a.animateTo(1f, tween(durationMillis = 4200, easing = LinearEasing))
    }
    // a.value is read during composition, so this check runs again as the animation advances, and
    // the Canvas is removed once progress reaches 1.
    if (a.value >= 1f) return
    Canvas(modifier = modifier.fillMaxSize()) { drawFisekParticles(a, particles, this) }
}

private fun drawFisekParticles(
    p: Animatable<Float, AnimationVector1D>,
    particles: List<NokaAnimationSpec>,
    scope: DrawScope,
) {
    // Converts progress back to elapsed milliseconds, so progress 0.5 gives 2100 ms.
    val now = p.value * 4200f
    for (pr in particles) {
        // Each burst lives 1400 ms. Burst 3, with a 1140 ms delay, has t ≈ 0.686 at 2100 ms.
        val t = (now - pr.delayMs) / 1400f
        if (t <= 0f || t >= 1f) continue
        val center = Offset(scope.size.width * pr.centerX, scope.size.height * pr.centerY)
        // Merkezden yola çıkış: t arttıkça r uzar; t^2 terimi kıvılcımları aşağı sarkıtır.
        val r = scope.size.minDimension * 0.18f * t
        // Fades linearly, so t = 0.686 gives alpha 0.314.
        val alpha = (1f - t).coerceIn(0f, 1f)
        for (k in 0 until 16) {
            // Sixteen evenly spaced directions, 22.5 degrees apart.
            val aci = k / 16f * 2f * PI.toFloat()
            // Canvas y grows downward, so the t*t*40 term droops the sparks by about 18.8px at t =
            // 0.686.
            val uc = center + Offset(cos(aci) * r, t * t * 40f + sin(aci) * r)
            // The radius shrinks from 6px at the start to 1px at the end, and is about 2.57px at t
            // = 0.686.
            scope.drawCircle(
                color = pr.renk.copy(alpha = alpha),
                radius = 5f * (1.2f - t),
                center = uc,
            )
            // Draws a trailing streak from 60% of the way out to the spark, at half its alpha.
            scope.drawLine(
                color = pr.renk.copy(alpha = alpha * 0.5f),
                start = center + (uc - center) * 0.6f,
                end = uc,
                strokeWidth = 3f,
            )
        }
    }
}

// [TownHavaiFisek] as its restart lambda (LayoutInvoker) calls it, with the captured $changed and $default before the
// composer; R8 left the one composable under three names.
fun showHavaiFisek(burst: Any?, modifier: Modifier, changed: Int, default: Int, composer: androidx.compose.runtime.Composer, force: Int): Any {
    // Composes TownHavaiFisek with only burst and modifier through app.login.invokeComposable on
    // the given composer, then returns Unit.
    app.login.invokeComposable(composer) { TownHavaiFisek(burst, modifier) }
    return Unit
}

/**
 * The Alt and Stub variants both pass every argument straight to showHavaiFisek, so all three
 * names end in the same call.
 */
fun showHavaiFisekAlt(burst: Any?, modifier: Modifier, changed: Int, default: Int, composer: androidx.compose.runtime.Composer, force: Int): Any =
    showHavaiFisek(burst, modifier, changed, default, composer, force)

fun showHavaiFisekStub(burst: Any?, modifier: Modifier, changed: Int, default: Int, composer: androidx.compose.runtime.Composer, force: Int): Any =
    showHavaiFisek(burst, modifier, changed, default, composer, force)
