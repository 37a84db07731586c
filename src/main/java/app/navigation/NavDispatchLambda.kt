/*
 * Packs many small callbacks into one Function1, choosing the behaviour by `kind` and reading its
 * captured values from the untyped slots `first`, `second` and `third`. Each branch casts those
 * slots to the types it needs. The branches fill lazy lists and grids, update Compose state in
 * response to events, register the app's navigation routes, launch coroutines, compute layout
 * offsets and seat-grid sizes, draw paths, and run a per-frame animation step. The caller must
 * pair each kind with slot values whose runtime types match that branch's casts, or invoke throws
 * ClassCastException. Nothing is shared between instances; every call works only on the three
 * captured values and its argument.
 */
package app.navigation

import android.net.Uri
import android.os.SystemClock
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.admin.IndexedMapperFunction
import app.anim.bezierAt
import app.keys.ItemKeySelector
import app.lists.ContentTypeLambda
import app.login.composableAs
import app.nav.AppNavigator
import app.nav.ControllerRouteContent
import app.nav.ExtraRouteContent
import app.nav.PayloadSplitSuspend
import app.nav.LoginRouteContent
import app.nav.NavRouteContent
import app.arena.PkEffectTimeline
import app.okey.OkeyTableActions
import app.profile.UploadJob
import app.room3.DmConversationJob
import app.room3.RoomUiState
import app.room3.RoomViewModel
import app.room3.SeatGridSpec
import app.room3.seatAreaInset
import app.room3.seatSizeOptions
import app.selectors.RowKeySelector
import app.sound.PkSound
import app.ui.lazy.GridContentTypeLambda
import app.ui.rows.RowContentLambda
import app.ui.main.MainNavScreens
import app.ui.screen.EditProfileState
import app.ui.screen.ListItemContent
import app.ui.screen.ProfileViewModel
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.NokaMagazaDto
import com.pelvalin.app.data.net.OkeySeatView
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One instance stands for one lambda, so a single class can serve as list content, an event
 * handler, a layout callback or a frame callback, depending on `kind`.
 */
class NavDispatchLambda : Function1<Any?, Any?> {
    /**
     * Picks the branch in invoke. Kinds 0 to 14 are matched explicitly, and any other value runs
     * the per-frame animation step.
     */
    @JvmField
    val kind: Int

    /**
     * The three slots carry no fixed meaning; each kind reads them differently. In the frame step,
     * for example, `first` is the previous frame time, `second` receives the new frame time and
     * `third` is the timeline.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(kind: Int, second: MutableState<*>, first: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Accepts only state holders, matching branches that read all three slots as state, such as
     * kinds 1 and 10; `kind` comes last here.
     */
    constructor(second: MutableState<*>, first: MutableState<*>, third: MutableState<*>, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * The general form: any slot values, in first, third, second order, with `kind` last.
     */
    constructor(first: Any?, third: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Returns Unit for every kind except 10, which returns the computed IntOffset.
     */
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 builds a short list: a header item, a spacer, then up to three rows.
                val scope = it as LazyListScope
                val query = first as String
                val uiState = second as MutableState<*>
                val onSelect = third as Function1<*, *>
                // The header shares the same ui state, query and selection callback as the rows,
                // so both react to the same state changes.
                val header = ListItemContent(17, uiState, query, onSelect)
                scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1828546025, true, header)))
                scope.item(content = NavComposableSingletons.headerSpacer)
                // Only the first three items are shown. A shorter list yields fewer rows, and an
                // empty list leaves just the header and spacer.
                val list = (uiState.value as ListUiState).items.take(3)
                val keySelector = ItemKeySelector(4)
                val size = list.size
                // Row keys come from applying the selector to each indexed item, so keys stay
                // stable when the list reorders.
                val key = IndexedMapperFunction(keySelector, list, 26)
                val contentType = ContentTypeLambda(10, list)
                val content = RowContentLambda(list, query, onSelect, uiState, 8)
                // The key mapper is cast to the function type that items expects; row content
                // receives the index and looks up the item in the same three-item list.
                scope.items(count = size, key = key as (Int) -> Any, contentType = contentType, itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, content)))
                kotlin.Unit
            }
            1 -> {
                // Kind 1 stores the chosen string, then bumps a counter and switches the tab.
                val value = it as String
                (second as MutableState<String>).value = value
                val counter = first as MutableIntState
                // The counter rises on every call, including a repeat of the same string, which
                // leaves the string state unchanged.
                counter.intValue = counter.intValue + 1
                // Moves the tab state held in `third` to index 1.
                MainNavScreens.setSelectedTab(third as MutableIntState, 1)
                kotlin.Unit
            }
            2 -> {
                // Kind 2: the boolean argument is passed through to the upload job, and `second`
                // is cleared before anything else.
                val confirmed = it as Boolean
                (second as MutableState<Any?>).value = null
                val viewModel = first as ProfileViewModel
                val uri = third as Uri
                val state = viewModel.profileState as MutableStateFlow<EditProfileState>
                // The uploading flag is set before launching, so a second call arriving while the
                // job runs sees it and does nothing. This branch never clears the flag itself.
                if (!state.value.uploading) {
                    state.update { current -> current.copy(uploading = true) }
                    // The job runs in viewModelScope, so it is cancelled when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch(block = UploadJob(confirmed, viewModel, uri, null))
                }
                kotlin.Unit
            }
            3 -> {
                val text = it as String
                // Kind 3 edits a draft. Text longer than 1000 characters is ignored completely, so
                // the draft keeps its previous value.
                if (text.length <= 1000) {
                    val length = text.length
                    val draft = second as MutableState<String>
                    // Only growth triggers the side effect. Typing the sixth character of a
                    // five-character draft clears the `third` flag and calls `first`, while
                    // deletions and same-length edits just store the text.
                    if (length > draft.value.length) {
                        (third as MutableState<Boolean>).value = false
                        (first as Function0<*>).invoke()
                    }
                    draft.value = text
                }
                kotlin.Unit
            }
            4 -> {
                // Kind 4 registers every route on the graph. Each destination wraps a content
                // object built from the app state plus either the navigator or the nav controller
                // and an index.
                val graph = it as NavGraphBuilder
                val app = first as AppState
                val navController = third as NavHostController
                // Splash, like store/ozel-id further down, gets the NavHostController itself
                // rather than the navigator.
                graph.composable("splash", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-1141000743, true, ControllerRouteContent(app, navController, 0)))))
                val navigator = second as AppNavigator
                graph.composable("welcome", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-1859139120, true, NavRouteContent(app, navigator, 17)))))
                graph.composable("login", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(1167158097, true, LoginRouteContent(app, navigator, navController)))))
                graph.composable("register", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-101511982, true, ExtraRouteContent(app, navigator, 3)))))
                graph.composable("forgot", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-1370182061, true, ExtraRouteContent(app, navigator, 13)))))
                graph.composable("main", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(1656115156, true, ExtraRouteContent(app, navigator, 17)))))
                // Declaring roomId as LongType makes navigation parse that segment into a Long
                // argument on the back stack entry.
                graph.composable(
                    "room/{roomId}",
                    arguments = listOf(navArgument("roomId") { type = NavType.LongType }),
                    content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(387445077, true, ExtraRouteContent(app, navigator, 18))))
                )
                // This pattern and user/{userId}/moments further down differ in segment count, so
                // they are separate destinations.
                graph.composable(
                    "user/{userId}",
                    arguments = listOf(navArgument("userId") { type = NavType.LongType }),
                    content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-881225002, true, NavRouteContent(app, navigator, 0))))
                )
                graph.composable(
                    "chat/{conversationId}",
                    arguments = listOf(navArgument("conversationId") { type = NavType.LongType }),
                    content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(2145072215, true, NavRouteContent(app, navigator, 1))))
                )
                graph.composable("messages/pelvalin", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(876402136, true, NavRouteContent(app, navigator, 2)))))
                // The game code stays a String argument, unlike the numeric ids.
                graph.composable(
                    "game/{code}",
                    arguments = listOf(navArgument("code") { type = NavType.StringType }),
                    content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(983750596, true, NavRouteContent(app, navigator, 3))))
                )
                graph.composable("golive", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-284919483, true, NavRouteContent(app, navigator, 4)))))
                graph.composable("wallet", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-1553589562, true, NavRouteContent(app, navigator, 5)))))
                graph.composable("recharge", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(1472707655, true, NavRouteContent(app, navigator, 6)))))
                graph.composable("search", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(204037576, true, NavRouteContent(app, navigator, 7)))))
                graph.composable("notifications", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-1064632503, true, NavRouteContent(app, navigator, 8)))))
                graph.composable("notifications/invites", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(1961664714, true, NavRouteContent(app, navigator, 9)))))
                graph.composable("leaderboard", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(692994635, true, NavRouteContent(app, navigator, 10)))))
                graph.composable("tarzland", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-575675444, true, NavRouteContent(app, navigator, 11)))))
                graph.composable("asistan", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-1844345523, true, NavRouteContent(app, navigator, 12)))))
                graph.composable("yarislar", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(309683811, true, NavRouteContent(app, navigator, 13)))))
                graph.composable("lig", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-958986268, true, NavRouteContent(app, navigator, 14)))))
                graph.composable("okey/salon", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(2067310949, true, NavRouteContent(app, navigator, 15)))))
                graph.composable("store/ozel-id", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(798640870, true, ControllerRouteContent(app, navController, 1)))))
                graph.composable("rooms/ranking", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-470029209, true, NavRouteContent(app, navigator, 16)))))
                graph.composable("settings", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-1738699288, true, NavRouteContent(app, navigator, 18)))))
                graph.composable("profile/edit", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(1287597929, true, NavRouteContent(app, navigator, 19)))))
                graph.composable("blocked", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(18927850, true, NavRouteContent(app, navigator, 20)))))
                // Two typed placeholders: userId as Long and tab as Int.
                graph.composable(
                    "follows/{userId}/{tab}",
                    arguments = listOf(
                        navArgument("userId") { type = NavType.LongType },
                        navArgument("tab") { type = NavType.IntType }
                    ),
                    content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-1249742229, true, NavRouteContent(app, navigator, 21))))
                )
                graph.composable("earnings", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(1776554988, true, NavRouteContent(app, navigator, 22)))))
                graph.composable("gifts/history", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-364382974, true, NavRouteContent(app, navigator, 23)))))
                graph.composable("withdraw", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-1633053053, true, NavRouteContent(app, navigator, 24)))))
                graph.composable("kyc", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(1393244164, true, NavRouteContent(app, navigator, 25)))))
                graph.composable("agency", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(124574085, true, NavRouteContent(app, navigator, 26)))))
                graph.composable("games/limits", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-1144095994, true, NavRouteContent(app, navigator, 27)))))
                graph.composable("games", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(1882201223, true, NavRouteContent(app, navigator, 28)))))
                graph.composable("tasks", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(613531144, true, NavRouteContent(app, navigator, 29)))))
                // The tab index is parsed as an Int; this sits alongside the literal store/ozel-id
                // route registered above.
                graph.composable(
                    "store/{tab}",
                    arguments = listOf(navArgument("tab") { type = NavType.IntType }),
                    content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-655138935, true, ExtraRouteContent(app, navigator, 0))))
                )
                graph.composable(
                    "moment/{momentId}",
                    arguments = listOf(navArgument("momentId") { type = NavType.LongType }),
                    content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-1923809014, true, ExtraRouteContent(app, navigator, 1))))
                )
                graph.composable(
                    "user/{userId}/moments",
                    arguments = listOf(navArgument("userId") { type = NavType.LongType }),
                    content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(1102488203, true, ExtraRouteContent(app, navigator, 2))))
                )
                graph.composable("families", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-1038449759, true, ExtraRouteContent(app, navigator, 4)))))
                graph.composable(
                    "family/{familyId}",
                    arguments = listOf(navArgument("familyId") { type = NavType.LongType }),
                    content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(1987847458, true, ExtraRouteContent(app, navigator, 5))))
                )
                graph.composable("family-chat", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(719177379, true, ExtraRouteContent(app, navigator, 6)))))
                graph.composable("cp", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-549492700, true, ExtraRouteContent(app, navigator, 7)))))
                graph.composable("admin", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-1818162779, true, ExtraRouteContent(app, navigator, 8)))))
                graph.composable("support", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(1208134438, true, ExtraRouteContent(app, navigator, 9)))))
                graph.composable("oda-modu", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-60535641, true, ExtraRouteContent(app, navigator, 10)))))
                graph.composable("about", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-1329205720, true, ExtraRouteContent(app, navigator, 11)))))
                graph.composable("host/center", content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(1697091497, true, ExtraRouteContent(app, navigator, 12)))))
                // The kind placeholder is a String, so any segment text reaches the screen
                // unchanged.
                graph.composable(
                    "apply/{kind}",
                    arguments = listOf(navArgument("kind") { type = NavType.StringType }),
                    content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(428421418, true, ExtraRouteContent(app, navigator, 14))))
                )
                // The alt segment is parsed as an Int.
                graph.composable(
                    "admin/maas/{alt}",
                    arguments = listOf(navArgument("alt") { type = NavType.IntType }),
                    content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(-1712516544, true, ExtraRouteContent(app, navigator, 15))))
                )
                graph.composable(
                    "admin/user/{id}",
                    arguments = listOf(navArgument("id") { type = NavType.LongType }),
                    content = (composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(composableLambdaInstance(1313780673, true, ExtraRouteContent(app, navigator, 16))))
                )
                // Registration order has no effect on which screen a pattern maps to; each
                // composable call adds one destination.
                kotlin.Unit
            }
            5 -> {
                // Kind 5 starts a coroutine in the scope held in `first` and returns at once,
                // without waiting for it.
                val code = it as String
                val app = third as AppState
                val navigator = second as AppNavigator
                // The suspend lambda captures app, navigator and code, so the call runs later
                // inside the launched coroutine.
                val job: suspend CoroutineScope.() -> Unit = { PayloadSplitSuspend(app, navigator, code) }
                (first as CoroutineScope).launch(block = job)
                kotlin.Unit
            }
            6 -> {
                // Kind 6 is the grid form of the list population: one grid cell per element of the
                // ArrayList in `first`.
                val scope = it as LazyGridScope
                val keySelector = ItemKeySelector(29)
                val list = first as ArrayList<*>
                val size = list.size
                val key = IndexedMapperFunction(keySelector, list, 10)
                val contentType = GridContentTypeLambda(15, list)
                val product = third as NokaMagazaDto
                val selected = second as MutableState<*>
                // Each cell sees the full list, the product and the shared selection state, so a
                // selection change can recompose every cell.
                val content = ListItemContent(list, product, selected, 10)
                scope.items(count = size, key = key as (Int) -> Any, contentType = contentType, itemContent = composableAs<@Composable LazyGridItemScope.(Int) -> Unit>(composableLambdaInstance(699646206, true, content)))
                kotlin.Unit
            }
            7 -> {
                // Kind 7 clears `second`, then opens a DM conversation for the given user id in
                // the background.
                val userId = it as Long
                (second as MutableState<Any?>).value = null
                val navigator = third as AppNavigator
                // A bound reference, so the job can call openChat on this navigator once the
                // conversation is ready.
                val openChat = navigator::openChat
                val viewModel = first as RoomViewModel
                viewModel.viewModelScope.launch(block = DmConversationJob(openChat, viewModel, userId, null))
                kotlin.Unit
            }
            8 -> {
                val scope = it as LazyListScope
                // Kind 8 reads the room state captured at construction, not live state, so the
                // rows reflect that snapshot until a new instance is built.
                val uiState = first as RoomUiState
                val entries = uiState.top
                val keySelector = RowKeySelector(20)
                val size = entries.size
                val key = IndexedMapperFunction(keySelector, entries, 26)
                val contentType = ContentTypeLambda(24, entries)
                val onOpen = third as Function1<*, *>
                val onAction = second as Function1<*, *>
                // Rows get the entries, both callbacks and the room state; keys and content types
                // are derived from the same entries list.
                val content = RowContentLambda(entries, onOpen, uiState, onAction, 10)
                scope.items(count = size, key = key as (Int) -> Any, contentType = contentType, itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, content)))
                kotlin.Unit
            }
            9 -> this.populateList(it)
            10 -> this.computeOffset(it)
            11 -> this.computeShape(it)
            // Kind 12 stores the optional Int in `first` into `second`, which may be null, and
            // resets the offset state in `third` to Offset.Zero.
            12 -> {
                (second as MutableState<Int?>).value = first as Int?
                (third as MutableState<Offset>).value = Offset.Zero
                kotlin.Unit
            }
            13 -> this.notifyGiftSent(it)
            14 -> this.drawBorders(it)
            else -> {
                // Per-frame step: plays queued hits, the finale schedule and advances swing and trail animations
                val frameTimeNanos = it as Long
                // Holds the previous frame time in nanoseconds; 0 means no frame has run yet.
                val prevFrameTimeNanos = first as Ref.LongRef
                val prevTimeNanos = prevFrameTimeNanos.element
                // The first frame assumes 16 ms. Later frames convert the nanosecond gap to ms and
                // clamp it to 0–50, so a 33,000,000 ns gap gives 33 ms and a 200 ms stall gives
                // 50.
                val delta = if (prevTimeNanos == 0L) {
                    16.0f
                } else {
                    ((frameTimeNanos - prevTimeNanos) / 1E06f).coerceIn(0.0f, 50.0f)
                }
                // The previous-time reference is updated now. `second` receives the same frame
                // time only at the end, after all other writes.
                prevFrameTimeNanos.element = frameTimeNanos
                // Every scheduled time below is compared with elapsedRealtime in ms, not with the
                // frame clock.
                val playbackTime = SystemClock.elapsedRealtime()
                val timeline = third as PkEffectTimeline
                val coercedDelta = delta.coerceIn(0.0f, 50.0f)
                val sounds = timeline.player

                // Queued hits form a ring buffer of 128 entries
                while (true) {
                    // leftCount is the head index and rightCount the number pending. The loop pops
                    // entries while the head is due.
                    val count = timeline.rightCount
                    if (count <= 0) {
                        break
                    }
                    val head = timeline.leftCount
                    val dueAt = timeline.particleTimes[head]
                    // Draining stops at the first entry not yet due, so entries behind it wait
                    // even if they are due; the queue is consumed strictly in order.
                    if (dueAt > playbackTime) {
                        break
                    }
                    // Wraps the head, so index 127 is followed by 0.
                    timeline.leftCount = (head + 1) % 128
                    timeline.rightCount = count - 1
                    // A popped hit is consumed but has no effect while the timeline is running or
                    // when it is more than 1.5 s late. One due at 10,000 ms and handled at 11,600
                    // ms is dropped.
                    if (!timeline.running && playbackTime - dueAt <= 1500L) {
                        val slots = timeline.particleSlots
                        val participant = timeline.getBanner(slots[head])
                        // An idle participant gets its swing started at 0.2 so the next swing
                        // begins partway through.
                        if (participant.state == 0) {
                            val swing = participant.alphaAnim
                            if (swing.floatValue == 0.0f) {
                                swing.floatValue = 0.2f
                            }
                        }
                        val swingCounts = timeline.particleKinds
                        // Swings pile up but cap at 60; 58 pending plus 5 new gives 60.
                        val added = participant.state + swingCounts[head]
                        participant.state = if (added <= 60) added else 60
                        participant.lastTime = playbackTime
                        val targets = timeline.particleTargets
                        val levels = timeline.particleFrames
                        // A positive level replaces the combo value, and it is written only when
                        // it differs.
                        if (levels[head] > 0) {
                            val combo = participant.indexAnim
                            val level = levels[head]
                            if (combo.intValue != level) {
                                combo.intValue = level
                            }
                        }
                        // Each hit spawns one effect, and hits of 4 or more swings spawn a second
                        // one at 0.3.
                        timeline.effects.spawn(slots[head], targets[head])
                        if (swingCounts[head] >= 4) {
                            timeline.effects.spawn(slots[head], targets[head], 0.3f)
                        }
                        sounds.play(PkSound.WHIP, playbackTime)
                        val target = targets[head]
                        // The yelp plays only for a non-negative target.
                        if (target >= 0) {
                            sounds.playInternal(target, playbackTime, PkSound.YELP)
                        }
                        if (timeline.particleActive[head]) {
                            sounds.play(PkSound.BRAY, playbackTime)
                        }
                    }
                }

                // startDelay is one-shot: values below 1 mean nothing is pending. Once reached it
                // resets to 0, and the whistle plays only if this frame is within 600 ms of it, so
                // a late frame clears it silently.
                val whistleAt = timeline.startDelay
                if (1L <= whistleAt && whistleAt <= playbackTime) {
                    if (playbackTime - whistleAt <= 600L) {
                        sounds.play(PkSound.WHISTLE, playbackTime)
                    }
                    timeline.startDelay = 0L
                }

                // The countdown is active once the timeline runs and its start time has passed;
                // raw is ms since start, or -1 otherwise.
                val isCountdownActive = timeline.running && playbackTime >= timeline.startTime
                val raw = if (isCountdownActive) playbackTime - timeline.startTime else -1L
                if (isCountdownActive) {
                    // eventCount is a cursor into the event arrays, bounded by eventCount2. Each
                    // due event advances it, and events with no sound or more than 600 ms late are
                    // consumed without playing.
                    while (true) {
                        val index = timeline.eventCount
                        if (index >= timeline.eventCount2) {
                            break
                        }
                        val at = timeline.eventTimes[index]
                        if (at > playbackTime) {
                            break
                        }
                        timeline.eventCount = index + 1
                        val sound = timeline.eventTypes[index]
                        if (sound == null || playbackTime - at > 600L) {
                            continue
                        }
                        sounds.playInternal(timeline.eventWinners[index], playbackTime, sound)
                    }
                    val banner = timeline.celebration
                    val shown = banner.value
                    // The celebration banner is cleared 5 s after it started, but only while the
                    // countdown is active.
                    if (shown != null && playbackTime - shown.startedAtLocal > 5000L) {
                        banner.value = null
                    }
                }

                // normalized ends up 0 with no countdown or before start, follows the eased curve
                // during the first 600 ms, and stays 1 after that.
                var normalized = 1.0f
                if (isCountdownActive) {
                    // For example, raw 300 gives progress 0.5.
                    val progress = raw / 600.0f
                    if (progress <= 0.0f) {
                        normalized = 0.0f
                    } else if (!(progress >= 1.0f)) {
                        // Solve the easing curve for the elapsed fraction by bisection
                        var upper = 1.0f
                        // The search keeps values where bezierAt falls below progress in lower and
                        // the rest in upper, so it needs bezierAt with these control values to
                        // rise with mid.
                        var mid = progress
                        var lower = 0.0f
                        // Fourteen halvings narrow the interval to 1/16384. The final mid is then
                        // mapped through the second curve.
                        for (step in 0 until 14) {
                            mid = (lower + upper) * 0.5f
                            if (bezierAt(mid, 0.4f, 0.2f) < progress) {
                                lower = mid
                            } else {
                                upper = mid
                            }
                        }
                        normalized = bezierAt(mid, 0.0f, 1.0f)
                    }
                } else {
                    normalized = 0.0f
                }
                // goWindow covers the first 3 s of the countdown.
                val goWindow = isCountdownActive && raw < 3000L
                // Phase cycles from 0 to 2π every 1100 ms; at 550 ms into a cycle it is π.
                val discPhase = (playbackTime % 1100L).toFloat() / 1100L * 6.2831855f

                val participants = timeline.banners
                val size = participants.size
                for (i in 0 until size) {
                    val participant = participants[i]
                    val defeat = participant.rotationAnim
                    val alpha = 1.0f - defeat.floatValue
                    // A bob of up to ±1.5, shifted per participant by progress and scaled by 1
                    // minus defeat, so a fully defeated participant stays still.
                    participant.offsetAnim.floatValue = sin(participant.progress + discPhase) * 1.5f * alpha
                    val dashStartedAt = participant.startTime
                    val swing = participant.alphaAnim
                    // Dash curve by elapsed ms: ease-out rise up to 380, hold until 840,
                    // smoothstep return until 1220, then 0. At 190 ms rest is 0.5 and dash is
                    // 0.75.
                    if (dashStartedAt > 0L) {
                        val elapsed = (playbackTime - dashStartedAt).toFloat()
                        val dash: Float
                        if (elapsed < 380.0f) {
                            val rest = 1.0f - (elapsed / 380.0f).coerceIn(0.0f, 1.0f)
                            dash = 1.0f - rest * rest
                        } else if (elapsed < 840.0f) {
                            dash = 1.0f
                        } else if (elapsed < 1220.0f) {
                            // back is (elapsed − 840) / 380; at 1030 ms back is 0.5, giving 1 − 2
                            // × 0.25 = 0.5.
                            val back = ((elapsed - 380.0f - 460.0f) / 380.0f).coerceIn(0.0f, 1.0f)
                            dash = 1.0f - (3.0f - back * 2.0f) * (back * back)
                        } else {
                            dash = 0.0f
                        }
                        // isAnimating makes the impact fire on the first frame at or past 380 ms,
                        // and not again while the flag stays set.
                        if (!participant.isAnimating && elapsed >= 380.0f) {
                            participant.isAnimating = true
                            if (participant.state == 0 && swing.floatValue == 0.0f) {
                                swing.floatValue = 0.2f
                            }
                            // The impact adds 2 swings, still capped at 60.
                            var swings = participant.state + 2
                            if (swings > 60) {
                                swings = 60
                            }
                            participant.state = swings
                            participant.lastTime = playbackTime
                            timeline.effects.spawn(participant.slot, participant.selectedIndex, style = 1)
                            sounds.play(PkSound.WHIP, playbackTime)
                            val dashSound = participant.phase
                            if (dashSound != null) {
                                sounds.playInternal(participant.selectedIndex, playbackTime, dashSound)
                            }
                        }
                        // After 1220 ms the dash fields are cleared, so later frames skip this
                        // block. The 0 computed for this frame is still written below.
                        if (elapsed >= 1220.0f) {
                            participant.startTime = 0L
                            participant.selectedIndex = -1
                            participant.phase = null
                        }
                        val dashState = participant.scaleAnim
                        if (dashState.floatValue != dash) {
                            dashState.floatValue = dash
                        }
                    }
                    // Outside the countdown, the combo drops to 0 after 3 s without a hit.
                    if (!isCountdownActive) {
                        val combo = participant.indexAnim
                        if (combo.intValue != 0 && playbackTime - participant.lastTime > 3000L) {
                            combo.intValue = 0
                        }
                    }
                    val arm = participant.widthAnim
                    // During the countdown, a participant with isRunning set is frozen: pending
                    // swings and the arm are zeroed, and defeat follows the eased value.
                    if (isCountdownActive && participant.isRunning) {
                        participant.state = 0
                        if (swing.floatValue != 0.0f) {
                            swing.floatValue = 0.0f
                        }
                        if (arm.floatValue != 0.0f) {
                            arm.floatValue = 0.0f
                        }
                        if (defeat.floatValue != normalized) {
                            defeat.floatValue = normalized
                        }
                    } else {
                        // In the first 3 s of the countdown, visible participants keep swinging;
                        // state is raised to at least 1 so the swing loop runs.
                        val finaleSwing = goWindow && participant.isVisible
                        if (finaleSwing && participant.state == 0) {
                            participant.state = 1
                            if (swing.floatValue == 0.0f) {
                                swing.floatValue = 0.2f
                            }
                        }
                        // With no swings pending and the swing at rest, only the arm is reset.
                        if (participant.state == 0 && swing.floatValue == 0.0f) {
                            if (arm.floatValue != 0.0f) {
                                arm.floatValue = 0.0f
                            }
                        } else {
                            // One swing lasts 420 / speed ms. Speed is 1.5 in the finale;
                            // otherwise it is 1 + state/6 clamped to 1–3, so state 6 gives 210 ms
                            // and a 16 ms frame adds about 0.076.
                            val speed = if (finaleSwing) 1.5f else (participant.state / 6.0f + 1.0f).coerceIn(1.0f, 3.0f)
                            val current = swing.floatValue
                            var progress = coercedDelta / (420.0f / speed) + current
                            // When a finale swing crosses 0.3, it spawns an effect at the next
                            // target in round-robin order through cueIndex, or at -1 when there
                            // are no targets.
                            if (finaleSwing && current < 0.3f && progress >= 0.3f) {
                                val targets = timeline.targets
                                val target = if (targets.isEmpty()) -1 else targets[timeline.cueIndex++ % targets.size]
                                timeline.effects.spawn(participant.slot, target)
                                sounds.play(PkSound.WHIP, playbackTime)
                            }
                            // A finished swing consumes 1 to 4 pending swings by queue depth: 24
                            // or more uses 4, 12 or more uses 3, 6 or more uses 2. For example, 13
                            // pending leaves 10. The finale keeps 1 so it loops.
                            if (progress >= 1.0f) {
                                var remaining: Int
                                if (finaleSwing) {
                                    remaining = 1
                                } else {
                                    val swings = participant.state
                                    val used = if (swings >= 24) {
                                        4
                                    } else if (swings >= 12) {
                                        3
                                    } else {
                                        if (swings >= 6) 2 else 1
                                    }
                                    remaining = swings - used
                                    if (remaining < 0) {
                                        remaining = 0
                                    }
                                }
                                participant.state = remaining
                                // When swings remain, the overshoot past 1 is kept so the next
                                // swing continues smoothly; otherwise the swing resets to rest.
                                if (remaining > 0) {
                                    progress -= 1.0f
                                } else {
                                    progress = 0.0f
                                }
                            }
                            swing.floatValue = progress
                            // Arm angle: from 0 to 0.2 it winds up to −18, from 0.2 to 0.3 it
                            // swings through to +22, and it then returns to 0 by 1. At 0.25 it is
                            // 2; at 0.65 it is 11.
                            arm.floatValue = if (progress <= 0.0f) 0.0f
                            else if (progress < 0.2f) progress / 0.2f * -18.0f
                            else if (progress < 0.3f) (progress - 0.2f) / 0.10000001f * 40.0f + -18.0f
                            else if (progress < 1.0f) (1.0f - (progress - 0.3f) / 0.7f) * 22.0f
                            else 0.0f
                        }
                    }
                }

                // Each of the 24 trail slots advances by delta / 450, so a trail lasts about 450
                // ms; a finished slot is freed and the count reduced.
                val trails = timeline.effects
                if (trails.count != 0) {
                    val step = coercedDelta / 450.0f
                    for (slot in 0 until 24) {
                        val active = trails.active
                        if (active[slot]) {
                            val progress = trails.progress
                            val next = progress[slot] + step
                            if (next >= 1.0f) {
                                active[slot] = false
                                trails.count--
                            } else {
                                progress[slot] = next
                            }
                        }
                    }
                    // The revision bump runs only when trails were active at the start of this
                    // frame, including the frame in which the last one expires.
                    val tick = trails.revision
                    tick.longValue = tick.longValue + 1L
                }
                (second as MutableLongState).longValue = frameTimeNanos
                kotlin.Unit
            }
        }
    }

    /**
     * Kind 9 fills one row per element of `first`; each row gets the callback in `third` and the
     * room state in `second`.
     */
    private fun populateList(it: Any?): Any {
        val scope = it as LazyListScope
        val keySelector = RowKeySelector(21)
        val items = first as List<*>
        val size = items.size
        val key = IndexedMapperFunction(keySelector, items, 27)
        val contentType = ContentTypeLambda(25, items)
        val content = ListItemContent(items, third as Function1<*, *>, second as RoomUiState, 11)
        scope.items(count = size, key = key as (Int) -> Any, contentType = contentType, itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, content)))
        return kotlin.Unit
    }

    /**
     * Kind 10 adds the rounded float in `first` to the Int held in `second`, for a vertical
     * offset; x is always 0.
     */
    private fun computeOffset(it: Any?): Any {
        val density = it as Density
        val extraOffset = ((second as MutableState<*>).value as Number).toInt()
        val y = (first as MutableFloatState).floatValue.roundToInt() + extraOffset
        val room = ((third as MutableState<*>).value as RoomUiState).room
        // A room with an event pushes the content down 84 dp. With float 10.6, extra 5 and density
        // 2, y is 11 + 5 + 168 = 184 px.
        val bannerOffset = if (room?.event != null) with(density) { 84.dp.roundToPx() } else 0
        return IntOffset(0, y + bannerOffset)
    }

    /**
     * Kind 11 picks the seat grid from the measured height, unless the Boolean in `second` is
     * true, in which case the stored spec is kept.
     */
    private fun computeShape(it: Any?): Any {
        val coordinates = it as LayoutCoordinates
        if (!((second as MutableState<*>).value as Boolean)) {
            val height = coordinates.size.height
            // Available height in dp after subtracting the fixed seat-area inset.
            val available = with(first as Density) { height.toDp() } - seatAreaInset
            val spec: SeatGridSpec
            if (available > 0.dp) {
                var found: SeatGridSpec? = null
                for (variant in 0 until 3) {
                    // The first pass tries six sizes with five gaps, then five and four, then four
                    // and three. firstOrNull takes the first fitting pair, so the order of
                    // seatSizeOptions sets priority. Size 40 with gap 8 at variant 0 needs 280 dp.
                    val match = seatSizeOptions.firstOrNull { (size, gap) -> gap * (5 - variant) + size * (6 - variant) <= available }
                    if (match != null) {
                        found = SeatGridSpec(match.first, match.second, variant, true)
                        break
                    }
                }
                if (found == null) {
                    // The fallback pass tries five sizes down to two, without the true flag.
                    for (variant in 0 until 4) {
                        val match = seatSizeOptions.firstOrNull { (size, gap) -> gap * (4 - variant) + size * (5 - variant) <= available }
                        if (match != null) {
                            found = SeatGridSpec(match.first, match.second, variant)
                            break
                        }
                    }
                }
                // If nothing fits, a 30 dp size with a 4 dp gap at variant 3 is used. A
                // non-positive height gets the default spec.
                spec = found ?: SeatGridSpec(30.dp, 4.dp, 3)
            } else {
                spec = SeatGridSpec()
            }
            (third as MutableState<SeatGridSpec>).value = spec
        }
        return kotlin.Unit
    }

    private fun notifyGiftSent(it: Any?): Any {
        // Kind 13 clears `second` first, so that happens even for a seat without a user.
        val gift = (it as GiftDto)
        (second as MutableState<Any?>).value = null
        val userId = (first as OkeySeatView).userId
        if (userId != null) {
            val id = userId
            // Nothing is sent when the actions object or its onSendGift callback is null.
            val actions = third as OkeyTableActions?
            actions?.onSendGift?.invoke(id, gift)
        }
        return kotlin.Unit
    }

    private fun drawBorders(it: Any?): Any {
        // Kind 14 draws the same path twice.
        it as DrawScope
        val path = first as Path
        // drawPath fills by default, so both fills cover the same area and the `second` brush
        // paints over the `third` brush; the lower one shows only where the upper is translucent.
        it.drawPath(path = path, brush = third as Brush)
        it.drawPath(path = path, brush = second as Brush)
        return kotlin.Unit
    }

}
