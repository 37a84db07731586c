/*
 * Supplies emoji tables, a bottom-sheet picker and an overlay that animates each active seat emoji
 * above its target. ReactionRow collects the emoji StateFlow, records the root layout coordinates
 * and creates one FloatingReaction per item, keyed by the item's id. FloatingReaction drives its
 * own 2.5 second progress value, finds the target through ItemCache.findVisible and places the
 * emoji over the target's centre. VoiceSettingsDialog lists codes in three tabs and routes a tap
 * to onReaction or onSec. emojiFor turns any code into the text that is drawn.
 */
@file:JvmName("EmojiReactions")

package app.room3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.StateFlow
import app.palette.AppTheme
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sin

// ==========================================================================================
// EMOJI TEPKİLERİ — emoji seçici, hareketli tepki kodları ve hedefin üzerinde uçan emojiler.
// ==========================================================================================

/** Emoji seçicide gösterilen emojiler. */
val EMOJIS = listOf(
    "😂", "😍", "😘", "😢",
    "😡", "😮", "👏", "🔥", "\u2764\uFE0F", "🥳",
    "👍", "🙏", "😎", "🤔", "😴", "🤯",
    "🥺", "😇", "🤗", "🙄", "😜", "🤩",
    "😱", "🤭", "💯", "✨", "🌹", "💐", "🎁",
    "👑", "💎", "🍀", "☕", "🎶", "💪", "👋",
)

/** Hareketli tepki kodları: gösterilecek emoji ve animasyon türü. */
val REACTION_CODES = linkedMapOf(
    "h:dans" to ("💃" to GorselCesitleri.SALLAN),
    "h:disko" to ("🕺" to GorselCesitleri.TWERK),
    "h:penguen" to ("🐧" to GorselCesitleri.TWERK),
    "h:ordek" to ("🦆" to GorselCesitleri.SALLAN),
    "h:kedi" to ("🐱" to GorselCesitleri.TWERK),
    "h:zipla" to ("🐸" to GorselCesitleri.ZIPLA),
    "h:top" to ("⚽" to GorselCesitleri.ZIPLA),
    "h:kalp" to ("💓" to GorselCesitleri.ATIS),
    "h:yildiz" to ("🌟" to GorselCesitleri.DON),
    "h:bas" to ("\uD83D\uDE35\u200D\uD83D\uDCAB" to GorselCesitleri.DON),
    "h:gulme" to ("🤣" to GorselCesitleri.TITRE),
    "h:korku" to ("🥶" to GorselCesitleri.TITRE),
    "h:roket" to ("🚀" to GorselCesitleri.YUZ),
    "h:balon" to ("🎈" to GorselCesitleri.YUZ),
    "h:konfeti" to ("🎉" to GorselCesitleri.ZIPLA),
    "h:el" to ("👋" to GorselCesitleri.SALLAN),
    "h:ates" to ("🔥" to GorselCesitleri.ATIS),
    "h:maymun" to ("🙈" to GorselCesitleri.TWERK),
    "h:vurus" to ("💥" to GorselCesitleri.TITRE),
)
/**
 * "h:vurus" stays in REACTION_CODES, so it still resolves and animates when received, but it is
 * not offered in the picker; the dialog compares this exact list instance by identity.
 */
val VISIBLE_REACTION_CODES = ArrayList(REACTION_CODES.keys.filterNot { it == "h:vurus" })
/**
 * Alias codes map to a single emoji with no animation type, and emojiFor checks them before
 * REACTION_CODES.
 */
val ALIAS_EMOJIS = linkedMapOf(
    "ah" to "😩", "ay" to "😖", "gulus" to "🤣",
    "esek" to "🫏", "at" to "🐴", "duduk" to "📣",
    "boing" to "🦘", "opucuk" to "💋", "zil" to "🔔",
    "davul" to "🥁", "kalp" to "💗", "alkis" to "👏", "kirbac" to "🪢",
)
/**
 * Keys keep insertion order, so the first alias code is the one whose emoji labels the third tab.
 */
val ALL_CODES = ALIAS_EMOJIS.keys.toList()

/** Her tepkiyi hedefinin üzerinde hareketli bir emoji olarak çizer. */
@Composable
fun ReactionRow(emojiler: StateFlow<List<SeatEmoji>>, hedefler: ItemCache) {
    val items by emojiler.collectAsState()
    val rootCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // An empty list adds no full-size overlay Box at all.
    if (items.isEmpty()) return
    // Coordinates are null on the first pass, so every FloatingReaction draws nothing until layout
    // has run and this state triggers recomposition.
    Box(Modifier.fillMaxSize().onGloballyPositioned { rootCoordinates.value = it }) {
        items.forEach { seat ->
            key(seat.id) {
                // key(seat.id) keeps each reaction's Animatable tied to its id when items are
                // added or removed around it.
                FloatingReaction(seat, hedefler, rootCoordinates.value)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VoiceSettingsDialog(
    allowKirbac: Boolean,
    onSesDegis: (Boolean) -> Unit,
    onSec: (String) -> Unit,
    onKapat: () -> Unit,
    showReactions: Boolean,
    onReaction: ((String) -> Unit)?,
) {
    // The settings toggle is lost on configuration change, but the selected tab survives because
    // it is saved.
    val settingsOpen = remember { mutableStateOf(false) }
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    ModalBottomSheet(
        onDismissRequest = onKapat,
        containerColor = AppTheme.colors().panel,
    ) {
        // The reaction tab needs both the flag and a callback; without a callback its codes would
        // have no handler.
        val reactionsAvailable = showReactions && onReaction != null
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { selectedTab.intValue = 0 }) {
                    Text(EMOJIS.first(), fontSize = 22.sp)
                }
                if (reactionsAvailable) {
                    TextButton(onClick = { selectedTab.intValue = 1 }) {
                        Text(emojiFor(VISIBLE_REACTION_CODES.first()), fontSize = 22.sp)
                    }
                }
                TextButton(onClick = { selectedTab.intValue = 2 }) {
                    Text(emojiFor(ALL_CODES.first()), fontSize = 22.sp)
                }
                TextButton(onClick = { settingsOpen.value = !settingsOpen.value }) {
                    Text("⚙", fontSize = 22.sp)
                }
            }
            if (settingsOpen.value) {
                // The switch only shows allowKirbac; it changes when the caller updates that value
                // after onSesDegis.
                Switch(checked = allowKirbac, onCheckedChange = onSesDegis)
            }
            // Tab 0 shows EMOJIS, tab 1 reaction codes and tab 2 alias codes; if tab 1 is still
            // selected after reactions become unavailable, the grid falls back to EMOJIS.
            val codes: List<String> = when {
                selectedTab.intValue == 1 && reactionsAvailable -> VISIBLE_REACTION_CODES
                selectedTab.intValue == 2 -> ALL_CODES
                else -> EMOJIS
            }
            LazyVerticalGrid(columns = GridCells.Adaptive(48.dp), modifier = Modifier.fillMaxWidth()) {
                // The identity check routes reaction codes to onReaction, while plain emojis and
                // alias codes go to onSec.
                items(codes) { code ->
                    TextButton(onClick = {
                        if (codes === VISIBLE_REACTION_CODES) onReaction?.invoke(code) else onSec(code)
                    }) {
                        // Plain emojis are not keys in either map, so emojiFor returns them
                        // unchanged.
                        Text(emojiFor(code), fontSize = 26.sp)
                    }
                }
            }
        }
    }
}

@Composable
fun FloatingReaction(
    seat: SeatEmoji,
    targets: ItemCache,
    rootCoordinates: LayoutCoordinates?,
) {
    // Reading progress.value during composition makes this function recompose on every animation
    // frame.
    val progress = remember(seat.id) { Animatable(0f) }
    // The effect starts once per id and runs linearly from 0 to 1 over 2500 ms.
    LaunchedEffect(seat.id) {
        progress.animateTo(1f, tween(durationMillis = 2500, easing = LinearEasing))
    }
    // A detached root or a missing target skips drawing for that frame, but the animation keeps
    // running.
    val root = rootCoordinates?.takeIf { it.isAttached } ?: return
    val target = targets.findVisible(seat.userId) ?: return
    // Hedefin kök alandaki sınırları; hesaplanamazsa tepki çizilmez.
    val bounds = runCatching { root.localBoundingBoxOf(target, false) }.getOrNull() ?: return
    val boxSize = 40.dp
    // Half of the 40 dp box in pixels, used so the box is centred on the target.
    val half = with(LocalDensity.current) { (boxSize / 2).toPx() }
    val t = progress.value
    // Önce büyüyüp hafifçe taşar, sonra normal boyuta oturur.
    val scale = when {
        // The scale starts at 0.3 when t is 0 and reaches 1.15 at t 0.12. For example, t 0.06
        // gives 0.725.
        t < 0.12f -> t / 0.12f * 0.85f + 0.3f
        // The scale then falls back from 1.15 to 1.0 at t 0.2.
        t < 0.2f -> 1.15f - (t - 0.12f) / 0.08f * 0.15f
        else -> 1f
    }
    // Son çeyrekte solar ve yukarı kayar.
    val fade = if (t > 0.75f) 1f - (t - 0.75f) / 0.25f else 1f
    val density = LocalDensity.current
    // The rise grows from 0 to 14 dp over the last quarter. For example, t 0.875 gives 7 dp, with
    // fade at 0.5.
    val rise = if (t > 0.75f) with(density) { 14.dp.toPx() } * ((t - 0.75f) / 0.25f) else 0f
    val center = bounds.center
    // Codes outside REACTION_CODES give null and take the else branch, so they only scale, fade
    // and rise.
    val animation = REACTION_CODES[seat.emoji]?.second
    val onePx = with(LocalDensity.current) { 1.dp.toPx() }
    // The angle makes one full turn over the whole animation, so angle times n gives n sine cycles
    // in 2.5 s.
    val angle = (2f * t * PI).toFloat()
    Box(
        Modifier
            .offset {
                // The offset is read in the layout phase and uses bounds in root coordinates.
                IntOffset((center.x - half).roundToInt(), (center.y - half - rise).roundToInt())
            }
            .size(boxSize)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                alpha = fade
                when (animation) {
                    // SALLAN swings ±15 degrees three times.
                    GorselCesitleri.SALLAN -> rotationZ = sin(angle * 3) * 15f
                    // TWERK shakes ±4 dp sideways six times.
                    GorselCesitleri.TWERK -> translationX = sin(angle * 6) * 4 * onePx
                    // abs folds three sine cycles into six upward hops of up to 12 dp.
                    GorselCesitleri.ZIPLA -> translationY = -abs(sin(angle * 3)) * 12 * onePx
                    GorselCesitleri.ATIS -> {
                        // ATIS replaces the base scale with up to 15% extra, giving eight pulses.
                        val pulse = 1f + abs(sin(angle * 4)) * 0.15f
                        scaleX = scale * pulse
                        scaleY = scale * pulse
                    }
                    // DON makes exactly one full rotation over the animation.
                    GorselCesitleri.DON -> rotationZ = t * 360f
                    // TITRE shakes ±2 dp over ten fast cycles.
                    GorselCesitleri.TITRE -> translationX = sin(angle * 10) * 2 * onePx
                    // YUZ climbs 30 dp steadily, on top of the final-quarter rise.
                    GorselCesitleri.YUZ -> translationY = -t * 30 * onePx
                    else -> Unit
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        Text(emojiFor(seat.emoji), fontSize = 30.sp)
    }
}

/**
 * The lookup checks alias codes first, then reaction codes, and otherwise returns the input
 * itself. For example, "kalp" and "h:kalp" resolve through different maps.
 */
fun emojiFor(kod: String): String = ALIAS_EMOJIS[kod] ?: REACTION_CODES[kod]?.first ?: kod
