package com.pelvalin.app.ui.room.noka

import androidx.compose.animation.core.FastOutSlowInEasing
import android.content.SharedPreferences
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.IntState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.login.invokeComposable
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaPlayerDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The walker's x as the room's socket carries it: on the square ([onSquare]) the zone index
 * ([zone]) plus the place across that zone, the inverse of [townPointAt] (zone 2 at 0.7 gives
 * 2.7); elsewhere [x] itself.
 */
fun toWireX(onSquare: Boolean, zone: IntState, x: Float): Float = if (onSquare) zone.intValue + x else x

/** How the scene's walkers are drawn: their sprite's height in proportions of the scene's height. */
class SpriteTransform(val scale: Float)

/** One walker as the scene lists it: the user, the name under the sprite and the sprite's key in [NokaSpriteRegistry]. */
data class NokaEintrag(val userId: Long, val name: String, val sprite: String)

/**
 * The floor of a scene that its walkers keep to, in proportions of the scene: [minX] to [maxX] across, [minY] to
 * [maxY] down.
 */
class LadderArea(val minX: Float, val maxX: Float, val minY: Float, val maxY: Float) {
    fun containsPoint(x: Float, y: Float): Boolean = x in minX..maxX && y in (minY - 0.1f)..maxY

    fun clampPoint(x: Float, y: Float): Pair<Float, Float> = x.coerceIn(minX, maxX) to y.coerceIn(minY, maxY)
}

/** Each TaRZ Town scene's floor, by the scene's code (the area's category; "meydan" for the square). */
fun nokaWalkZones(): Map<String, LadderArea> = mapOf(
    "meydan" to LadderArea(0.05f, 0.95f, 0.45f, 0.95f),
    "otel" to LadderArea(0.05f, 0.95f, 0.42f, 0.95f),
    "plaj" to LadderArea(0.05f, 0.95f, 0.55f, 0.95f),
    "cafe" to LadderArea(0.05f, 0.95f, 0.45f, 0.95f),
    "lounge" to LadderArea(0.05f, 0.95f, 0.45f, 0.95f),
    "oyun" to LadderArea(0.05f, 0.95f, 0.45f, 0.95f),
    "tarzland" to LadderArea(0.05f, 0.95f, 0.50f, 0.95f),
)

/** The emojis that rise over a walker whom a Noka act ([NokaActedEvent.type]) reaches. */
fun nokaActionEmojis(): Map<String, List<String>> = mapOf(
    "selam" to listOf("👋"),
    "sarilma" to listOf("🤗", "💞"),
    "opucuk" to listOf("💋", "💕"),
    "yumruk" to listOf("👊", "💥"),
    "dans" to listOf("💃", "🕺", "🎶"),
)

/**
 * Walks [player] to ([x], [y]) of scene [sceneKey], turned the way it goes; once there, each of [callbacks] hears the
 * scene's key (a point of [points] reached: a table or door of the scene; the scene's drop callback, DispatchInvoker
 * kind 1, takes a String).
 */
fun placePoints(
    points: List<Pair<Float, Float>>, sceneKey: String, scope: CoroutineScope, transform: SpriteTransform, dragId: Long,
    callbacks: Array<Function1<*, *>>, scaleX: Float, scaleY: Float, player: PlayerState, x: Float, y: Float,
) {
    player.kolFlip = x < player.width.value
    scope.launch {
        // The walk takes longer the further it goes across the scene (in px).
        val distance = kotlin.math.hypot((x - player.width.value) * scaleX, (y - player.height.value) * scaleY)
        val millis = (distance / (transform.scale * scaleY).coerceAtLeast(1f) * 400f).toInt().coerceIn(150, 2500)
        // Both axes at once, on one curve: the first commit's animateMoveCoroutine.
        animateMoveCoroutine(this, player, y, millis, FastOutSlowInEasing, x)
        if (points.any { it.first == x && it.second == y }) {
            @Suppress("UNCHECKED_CAST")
            callbacks.forEach { (it as (String) -> Unit)(sceneKey) }
        }
    }
}

// The scene's lambdas (R8 left their bodies here): DeferredAction, DeferredTimer, DispatchInvoker, IndexedSupplier,
// KindedBinaryInvoker, LongInvoker, LookupInvoker and TripleInvoker call them.

/** A tap on [owner]'s sprite: it becomes the selected walker ([config]) and [source] hears it with [timeout], its id. */
fun buildSceneDrag(source: (Any?, Any?) -> Any?, timeout: Long, owner: PlayerState, config: MutableState<Any?>): Any {
    config.value = owner.id
    source(owner, timeout)
    return Unit
}

/** The act picked for the selected walker ([config]): [source] sends it to [owner], whose id is [timeout]. */
fun invokeWithItem(source: (Any?, Any?) -> Any?, timeout: Long, owner: PlayerState, config: MutableState<Any?>): Any {
    source(owner, config.value)
    config.value = null
    return Unit
}

/** The act menu closes ([config] cleared) and the hovered walker ([fallback]) is let go, once [timeout] ms went by. */
fun renderItemRow(timeout: Long, owner: PlayerState, config: MutableState<Any?>, fallback: MutableState<Any?>): Any {
    if (System.currentTimeMillis() >= timeout) {
        config.value = null
        if (fallback.value == owner.id) fallback.value = null
    }
    return Unit
}

/** [owner] is the walker under the pointer ([fallback]) until [timeout] (wall-clock ms); [config] holds that deadline. */
fun buildPointerAction(timeout: Long, owner: PlayerState, config: MutableState<Any?>, fallback: MutableState<Any?>): Any {
    fallback.value = owner.id
    config.value = timeout
    return Unit
}

/** The scene's callbacks that a room leaves unset: a walker's id, a door's category, the seats, a user to open. */
fun onLongChanged(value: Long?): Any = Unit

fun handleSelection(value: String?): Any = Unit

fun sendSeatMap(value: Map<*, *>?): Any = Unit

fun requestLong(value: Long?): Any = Unit

/** The night over the scene, darker the later it is ([nightOverlayAlpha]). */
fun buildTouchOverlay(scope: DrawScope): Any {
    scope.drawRect(Color(0xFF0B1026), alpha = nightOverlayAlpha())
    return Unit
}

/** The scene's remembered states: the hovered walker's id, the selected walker and whether the own walker was hit. */
fun createSeatState(): Any = mutableStateOf<Any?>(null)

fun createCardState(): Any = mutableStateOf<NokaEintrag?>(null)

fun createSelectionState(): Any = mutableStateOf(false)

/** A sprite's layer: its height in the scene ([SpriteTransform.scale]) sets its scale. */
fun applySpriteLayer(transform: SpriteTransform, scope: GraphicsLayerScope): Any {
    scope.transformOrigin = androidx.compose.ui.graphics.TransformOrigin(0.5f, 1f)
    scope.scaleX = transform.scale / SPRITE_SCALE
    scope.scaleY = transform.scale / SPRITE_SCALE
    return Unit
}

/** A walker's layer: turned the way it walks ([PlayerState.kolFlip]), shaking while a punch reels it. */
fun applyPlayerLayer(player: PlayerState, scope: GraphicsLayerScope): Any {
    scope.scaleX = if (player.kolFlip) -1f else 1f
    scope.rotationZ = if (player.lastWalk > System.currentTimeMillis()) 12f else 0f
    return Unit
}

/** A rising emoji's layer: it fades and climbs as [value] runs from 0 to 1. */
fun applyAnimatedLayer(value: Animatable<Float, *>, scope: GraphicsLayerScope): Any {
    scope.alpha = 1f - value.value
    scope.translationY = -value.value * 120f
    return Unit
}

/** Places [placeable] where the layout put it. */
fun placeContent(placeable: Placeable, scope: Placeable.PlacementScope): Any {
    with(scope) { placeable.place(0, 0) }
    return Unit
}

/** Keeps the scene's size ([IntSize], boxed) in [state]. */
fun storeSize(state: MutableState<Any?>, size: Any): Any {
    state.value = size as IntSize
    return Unit
}

/** A user joins the scene: a walker at the scene's entrance ([clock] holds it) unless there is one already. */
fun lookupRecentName(session: SnapshotStateMap<Long, PlayerState>, clock: State<*>, value: Long): Any {
    val (x, y) = clock.value as Pair<*, *>
    if (value !in session) session[value] = PlayerState(value, x as Float, y as Float)
    return Unit
}

/** A user leaves the scene: the walker goes. */
fun formatName(session: SnapshotStateMap<Long, PlayerState>, clock: State<*>, value: Long): Any {
    session.remove(value)
    return Unit
}

/** The scene's two-argument callbacks that a room leaves unset: a walker's id and an act's or door's code. */
fun lookupNokaCard(id: Long?, value: String?): Any = Unit

fun getRoomSnapshot(id: Long?, value: String?): Any = Unit

fun nokaActionFor(id: Long?, value: String?): Any = Unit

fun nokaCardFor(id: Long?, value: String?): Any = Unit

/** Measures a sprite at its own size ([Constraints], boxed) and places it through [placeContent] (KindedBinaryInvoker kind 4). */
fun measureLayout(scope: MeasureScope, measurable: Measurable, constraints: Any): MeasureResult {
    val placeable = measurable.measure(constraints as Constraints)
    @Suppress("UNCHECKED_CAST")
    return scope.layout(placeable.width, placeable.height, placementBlock = KindedBinaryInvoker(4, placeable) as Placeable.PlacementScope.() -> Unit)
}

/** A tab of the scene's panel is picked: it is kept ([fallback]) and stored for the next visit; [tabs] are the tabs' contents. */
fun renderTabItems(tabs: Array<Function3<*, *, *, *>>, prefs: SharedPreferences, fallback: MutableState<Any?>, index: Int): Any {
    fallback.value = index.coerceIn(0, (tabs.size - 1).coerceAtLeast(0))
    prefs.edit().putInt("noka_sekme", fallback.value as Int).apply()
    return Unit
}

/** The sprites' height in proportions of the scene, the standing sprite's own. */
private const val SPRITE_SCALE = 0.18f

/**
 * The scene's walkers ([labels]: each user's [PlayerState]) as [items] lists them, each its sprite (drawn through
 * [transform]) standing where it is, its name under it; my own ([header]) in gold. A tap on another's sprite selects
 * it ([onItemClick] with its id), one on mine runs [onHeaderClick]. [ladder] is the floor the walkers keep to, [scale]
 * the scene's height in dp; [padding] lifts the names. The restart lambda is the first commit's [ContentRenderer].
 */
@Suppress("UNCHECKED_CAST")
fun renderSahne(
    items: List<*>, transform: SpriteTransform, header: Long?, scale: Float, onItemClick: (Any?) -> Any?, onHeaderClick: (Any?) -> Any?,
    onFooterClick: (Any?) -> Any?, onExpand: (Any?) -> Any?, padding: Float, labels: Map<*, *>, ladder: LadderArea, columns: Int,
    rows: Int, spacing: Int, composer: Composer, changed: Int,
): Any {
    val c = composer.startRestartGroup(-1530489418)
    invokeComposable(c) {
        BoxWithConstraints(Modifier.fillMaxSize().drawBehind(DispatchInvoker(4) as DrawScope.() -> Unit)) {
            val width = maxWidth
            val height = maxHeight
            val spriteHeight = height * transform.scale
            (items as List<NokaEintrag>).sortedBy { (labels[it.userId] as PlayerState?)?.height?.value ?: 0f }.forEach { entry ->
                val player = labels[entry.userId] as PlayerState? ?: return@forEach
                val sprite = NokaSpriteRegistry.INSTANCE.sittingStandingSprites[entry.sprite]?.second as Int?
                val mine = entry.userId == header
                Column(
                    Modifier.offset {
                        IntOffset(((width * player.width.value - spriteHeight / 2).toPx()).toInt(), ((height * player.height.value - spriteHeight).toPx()).toInt())
                    }.size(spriteHeight, spriteHeight + (padding + 14f).dp)
                        .clickable { if (mine) onHeaderClick(entry.userId) else onItemClick(entry.userId) },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    if (sprite != null) {
                        Image(
                            painterResource(sprite), entry.name,
                            Modifier.size(spriteHeight).graphicsLayer(KindedBinaryInvoker(1, player) as GraphicsLayerScope.() -> Unit),
                            contentScale = ContentScale.Fit,
                        )
                    }
                    Text(
                        entry.name, Modifier.layout(TripleInvoker() as MeasureScope.(Measurable, Constraints) -> MeasureResult).padding(top = padding.dp).clip(RoundedCornerShape(6.dp)).background(Color(0x88000000)).padding(horizontal = 4.dp),
                        color = if (mine) Color(0xFFFFD54F) else Color.White, fontSize = 10.sp, maxLines = 1, textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
    c.endRestartGroup()?.updateScope(
        ContentRenderer(items, transform, header, scale, onItemClick, onHeaderClick, onFooterClick, onExpand, padding, labels, ladder, columns, rows, spacing)
            as (Composer, Int) -> Unit,
    )
    return Unit
}

/**
 * A room's Town mode: the scene [payload] (a TaRZ Town area's category, "meydan" for the square) of room [id] with
 * its picture and walkers ([items]: the scene's players as the server lists them, [extras] the names by user id), my
 * own ([createdAt]) walking where I tap (NokaPointerHandler: it walks there and the room's socket carries the move),
 * the others as the socket's noka.moved moves them (ShowcaseCollector), the emojis of the acts over them. A tap on
 * another's sprite runs [onDrag] with its id. For a host ([selected]) a walker's menu also kicks ([leftLabel]) or
 * blocks ([rightLabel]) the walker, each with its id and name. [modifier] places the scene; the other arguments are the restart
 * lambda's, the first commit's [ScreenBuilder].
 */
@Suppress("UNCHECKED_CAST")
fun createSceneLayer(
    account: AppState, id: Long, createdAt: Long?, items: List<*>, modifier: Modifier, onStart: () -> Any?, enabled: Boolean,
    onEnd: () -> Any?, visible: Boolean, scaleX: Float, scaleY: Float, alpha: Float, onDrag: (Any?) -> Any?, onDrop: (Any?) -> Any?,
    pressed: Boolean, extras: Map<*, *>, leftLabel: (Any?, Any?) -> Any?, rightLabel: (Any?, Any?) -> Any?, selected: Boolean,
    anchorId: Long?, topLabel: (Any?, Any?) -> Any?, bottomLabel: (Any?, Any?) -> Any?, keys: Set<*>, onSelect: (Any?) -> Any?,
    payload: Any?, onChange: (Any?) -> Any?, countA: Int, countB: Int, countC: Int, countD: Int, composer: Composer, changed: Int,
): Any {
    val c = composer.startRestartGroup(1981650577)
    invokeComposable(c) {
        val sceneKey = payload as String
        val area = TOWNS.firstOrNull { (it.kategori ?: "meydan") == sceneKey } ?: TOWNS.first()
        val ladder = nokaWalkZones()[sceneKey] ?: LadderArea(0.05f, 0.95f, 0.45f, 0.95f)
        val transform = remember { SpriteTransform(SPRITE_SCALE) }
        val players = remember(id) { mutableStateMapOf<Long, PlayerState>() }
        val entrance = remember(area) { mutableStateOf(area.gecitler.firstOrNull()?.let { it.varisX to it.varisY } ?: (0.5f to 0.7f)) }
        val join = remember(players) { LongInvoker(players, entrance, 0) as (Long) -> Any? }
        // The walkers the server lists stand where they last went; I join at the entrance.
        LaunchedEffect(items) {
            (items as List<NokaPlayerDto>).forEach { p -> if (p.userId !in players) players[p.userId] = PlayerState(p.userId, p.x, p.y) }
            createdAt?.let(join)
        }
        // My walker's arrival at the entrance reaches the others through the room's socket.
        if (createdAt != null) {
            val (x, y) = entrance.value
            NokaSceneAnimator(account, id, NokaSceneState(x, y, 0, x, y), false, remember { mutableIntStateOf(0) })
        }
        val scope = rememberCoroutineScope()
        val hovered = remember { IndexedSupplier(1)() as MutableState<Long?> }
        val selectedEntry = remember { IndexedSupplier(2)() as MutableState<NokaEintrag?> }
        val found = remember { IndexedSupplier(3)() as MutableState<Boolean> }
        val size = remember { mutableStateOf<Any?>(IntSize.Zero) }
        val zone = remember { mutableIntStateOf(0) }
        val emojis = remember { mutableStateListOf<NokaEmojiItem>() }
        val emojiIds = remember { mutableLongStateOf(0L) }
        // Another's move walks that walker there; a user seen moving for the first time joins the scene.
        val walk = rememberUpdatedState<(PlayerState, Float, Float) -> Unit> { p, x, y ->
            placePoints(emptyList(), sceneKey, scope, transform, p.id, emptyArray(), (size.value as IntSize).width.toFloat(), (size.value as IntSize).height.toFloat(), p, x, y)
        }
        val origin = remember { mutableStateOf(Offset.Zero) }
        val removing = remember { mutableStateOf<Any?>(null) }
        LaunchedEffect(id) {
            val collector = ShowcaseCollector(createdAt, players, id, mutableStateOf(sceneKey), walk, emojis, emojiIds)
            account.realtime.events.collect { event ->
                if (event is app.events.NokaMoved && event.move.roomId == id && event.move.userId !in players) join(event.move.userId)
                collector.emit(event)
            }
        }
        val pixels = size.value as IntSize
        val doors = area.kapilar.map { it.x to it.y }
        // The room's TaRZLand tree stands in the scenes that keep it a place (TarzLand's PLACES), the room hearing its pours:
        // the room's own TarzLandViewModel, which TownScene hands down.
        val tree = LocalRoomTarzLand.current
        Box(
            modifier.fillMaxWidth().aspectRatio(1.6f).onSizeChanged(KindedBinaryInvoker(5, size) as (IntSize) -> Unit)
                .pointerInput(
                    createdAt, pixels,
                    NokaPointerHandler(
                        players, createdAt, origin, false, zone, pixels.width.toFloat(), pixels.height.toFloat(), hovered, found,
                        sceneKey, ladder.minY, ladder.maxY, doors, scope, selectedEntry, transform, arrayOf(onDrop), account, id,
                    ),
                ),
        ) {
            Image(painterResource(area.resim), area.baslik, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            if (tree != null) PLACES[sceneKey]?.let { place -> drawTarzLandTree(tree, place, { it * pixels.width }, { it * pixels.height }, pixels.height.toFloat()) }
            val entries = players.keys.map { userId ->
                NokaEintrag(userId, extras[userId] as String? ?: "#$userId", NokaSpriteRegistry.INSTANCE.pickKey(userId))
            }
            val pick = remember(onDrag) { { userId: Any? -> hovered.value = userId as Long; onDrag(userId) } }
            renderSahne(
                entries, transform, createdAt, pixels.height.toFloat(), pick, DispatchInvoker(0) as (Any?) -> Any?, DispatchInvoker(1) as (Any?) -> Any?,
                DispatchInvoker(3) as (Any?) -> Any?, 2f, players, ladder, 0, 0, 0, currentComposerOf(), 0,
            )
            // The acts' emojis rise over the walker they reached and fade (applyAnimatedLayer), each for a second and a half.
            emojis.forEach { item ->
                val player = players[item.amount] ?: return@forEach
                val rise = remember(item.id) { Animatable(0f) }
                LaunchedEffect(item.id) {
                    delay(item.count * 150L)
                    rise.animateTo(1f, tween(1500))
                    emojis.remove(item)
                }
                Text(
                    item.emoji,
                    Modifier.offset { IntOffset((pixels.width * player.width.value).toInt(), (pixels.height * (player.height.value - transform.scale)).toInt()) }
                        .graphicsLayer(KindedBinaryInvoker(3, rise) as GraphicsLayerScope.() -> Unit),
                    fontSize = 22.sp,
                )
            }
        }
        // A tapped walker's menu (UserMenuContent): its profile ([onChange] with its id) and the acts, which my walker
        // goes to do (movementSendCoroutine: the move, then the act over the room's socket).
        val target = hovered.value?.let { players[it] }
        val me = createdAt?.let { players[it] }
        if (target != null && me != null) {
            val context = androidx.compose.ui.platform.LocalContext.current
            val name = extras[target.id] as String? ?: "#${target.id}"
            // A host ([selected]) also has the walker's kick and block: each opens the sheet that asks once more
            // (BanButtonContent "At" or "Yasakla", DismissSheetContent "Vazgeç") and runs [leftLabel] or [rightLabel].
            val removal = { ban: Boolean -> { removing.value = Triple(target.id, name, ban); hovered.value = null } }
            UserMenuContent(name, { onChange(target.id); hovered.value = null }, removal(false).takeIf { selected }, removal(true).takeIf { selected }, { hovered.value = null }) { act ->
                hovered.value = null
                scope.launch { movementSendCoroutine(me, target, account, id, target.width.value, target.height.value, false, zone, target.id, act, context) }
            }.Content()
        }
        (removing.value as Triple<*, *, *>?)?.let { (userId, name, ban) ->
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { storeSeatInfo(removing, null) },
                title = { Text(name as String) },
                confirmButton = {
                    androidx.compose.material3.TextButton(onClick = { storeSeatInfo(removing, null); (if (ban == true) rightLabel else leftLabel)(userId, name) }) {
                        BanButtonContent(ban == true)
                    }
                },
                dismissButton = { DismissSheetContent(removing) },
            )
        }
    }
    c.endRestartGroup()?.updateScope(
        ScreenBuilder(
            account, id, createdAt, items, modifier, onStart, enabled, onEnd, visible, scaleX, scaleY, alpha, onDrag, onDrop, pressed, extras,
            leftLabel, rightLabel, selected, anchorId, topLabel, bottomLabel, keys, onSelect, payload, onChange, countA, countB, countC, countD,
        ) as (Composer, Int) -> Unit,
    )
    return Unit
}

/** The room's TaRZLand view model, which its panel reads and its Town scene draws the tree from (TownScene provides it). */
private val LocalRoomTarzLand = staticCompositionLocalOf<TarzLandViewModel?> { null }

/** The composer of the composition this is called in. */
@Composable
private fun currentComposerOf(): Composer = androidx.compose.runtime.currentComposer

/**
 * Town mode as a room shows it: the room's scene ([createSceneLayer]) with its walkers, read from the server, and the
 * names of the room's users ([names]), read again when a walker new to it moves; a walker's menu opens its profile
 * ([onProfile]); a host's ([onRemove], null for the others) also puts the walker out of the room, or with true bans them.
 * The scene's tree is the room's [tarzLand], the one its TaRZLand panel reads.
 */
@Composable
fun TownScene(appState: AppState, roomId: Long, tarzLand: TarzLandViewModel, myId: Long?, names: Map<Long, String>, onProfile: (Long) -> Unit, onRemove: ((Long, String, Boolean) -> Unit)? = null) {
    val state = remember(roomId) { mutableStateOf<com.pelvalin.app.data.net.NokaStateDto?>(null) }
    LaunchedEffect(roomId) {
        state.value = runCatching { appState.api.nokaState(roomId) }.getOrNull()
        // A walker new to the scene: the scene is read again, for its name.
        appState.realtime.events.collect { event ->
            if (event is app.events.NokaMoved && event.move.roomId == roomId && state.value?.players?.none { it.userId == event.move.userId } != false) {
                runCatching { appState.api.nokaState(roomId) }.getOrNull()?.let { state.value = it }
            }
        }
    }
    val scene = state.value ?: return
    @Suppress("UNCHECKED_CAST")
    CompositionLocalProvider(LocalRoomTarzLand provides tarzLand) { createSceneLayer(
        appState, roomId, myId, scene.players, Modifier, {}, true, {}, true, 1f, 1f, 1f, DispatchInvoker(0) as (Any?) -> Any?,
        DispatchInvoker(1) as (Any?) -> Any?, false, names + scene.players.associate { it.userId to it.displayName },
        onRemove?.let { remove -> { userId: Any?, name: Any? -> remove(userId as Long, name as String, false) } } ?: LookupInvoker(0) as (Any?, Any?) -> Any?,
        onRemove?.let { remove -> { userId: Any?, name: Any? -> remove(userId as Long, name as String, true) } } ?: LookupInvoker(1) as (Any?, Any?) -> Any?, onRemove != null, null, LookupInvoker(2) as (Any?, Any?) -> Any?, LookupInvoker(3) as (Any?, Any?) -> Any?, emptySet<Long>(),
        DispatchInvoker(2) as (Any?) -> Any?, scene.scene, { id: Any? -> onProfile(id as Long) }, 0, 0, 0, 0, currentComposerOf(), 0,
    ) }
}
