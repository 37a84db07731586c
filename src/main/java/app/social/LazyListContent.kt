/*
 * Implements one function object that, depending on the integer kind fixed at construction, acts
 * as a click or text handler, a player setup effect, a double-tap zoom handler, or a builder that
 * fills a LazyListScope for one of several list screens. The constructors differ only in parameter
 * order, and two of them fix kind to 9 or 12. All of them store four untyped slots, first to
 * fourth, which invoke casts differently in each branch. List branches read Compose state values
 * while building, so rows are built from whatever those states hold when the builder runs. Only
 * kind 11 returns something other than Unit, and any kind outside 0 to 15 runs the ranking
 * builder.
 */
package app.social

import app.login.composableAs
import admin.AddItemContent
import admin.AdminActions
import admin.AdminItemContent
import admin.AdminItems
import app.admin.AdminListState
import admin.AnalysisItems
import app.admin.BotRoomViewModel as BotAdminViewModel
import admin.BotItemContent
import app.admin.BotsAdminState as BotRoomState
import admin.ChatItemContent
import admin.ClickableItemContent
import admin.EntryKeySelector
import admin.ItemContentTypeAt
import admin.ItemKeyAt
import admin.ItemKeySelector
import admin.SelectionContent
import analysis.PermissionKeySelector
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import cards.BotAdminItemContent
import chat.MessageKeySelector
import com.pelvalin.app.AppState as AppContainer
import com.pelvalin.app.data.net.AnalizDto
import com.pelvalin.app.data.net.BotRoomPreviewDto
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.data.net.ModAnalizDetayDto
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.OrgMembersDto
import com.pelvalin.app.data.net.RoomRankingResponse
import family.EarningActions
import family.EarningItems
import family.EarningUiState
import family.EntryContentTypeAt
import family.EntryKeyAt
import app.family.FamilyChatState
import app.family.FamilyChatViewModel
import app.family.VideoPlayerController as LivePlayerState
import app.family.MomentFeedViewModel as MomentsViewModel
import app.family.PlayerLifecycleDisposable as PlayerDisposable
import app.family.LifecycleRelay as PlayerLifecycleObserver
import app.family.ErrorMessageHandler as PlayerStateListener
import app.family.ShareMomentJob
import app.family.clampOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listing.RowContentTypeAt
import lists.KeyAt
import media.UriReceiver
import app.nav.AppNavigator as Navigator
import panels.EarningHeaderContent
import panels.LoadOlderContent
import panels.StateContent
import panels.TabItemContent
import app.room.RoomPanelItem as PodiumContent
import rankkeys.RankKeySelector
import ranking.RankingItems
import rankrows.RankKeyAt
import rows.ContentTypeAt
import rows.NavigableItemContent
import search.TabKeySelector
import ui.PoolContent
import java.time.Duration
import java.time.OffsetDateTime

/**
 * Callbacks and lazy-list builders shared by several screens; [kind] selects which one runs.
 */
class LazyListContent : (Any?) -> Any? {
    /**
     * Selects the branch of invoke. Values 0 to 15 each have their own branch, and every other
     * value falls through to the ranking builder in the else branch.
     */
    val kind: Int
    /**
     * The four slots hold different things for each kind, such as states, lambdas, view models or
     * lists. Each branch casts them on use, so a slot of the wrong type for its kind fails with a
     * ClassCastException only when invoke runs, not at construction.
     */
    val fourth: Any?
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(kind: Int, fourth: MutableState<*>, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.fourth = fourth
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind to 9, the family chat list builder. The chat state must go in fourth, the
     * navigator in second, the extra state passed to each row in first, and the view model used to
     * load older messages in third.
     */
    constructor(fourth: MutableState<*>, second: Navigator, first: MutableState<*>, third: FamilyChatViewModel) {
        kind = 9
        this.fourth = fourth
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * This overload and the next one differ from the previous one only in where the MutableState
     * parameters sit. Callers pick one by the static types of their arguments, and kind comes last
     * here.
     */
    constructor(first: Any?, fourth: MutableState<*>, second: MutableState<*>, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.fourth = fourth
        this.second = second
        this.third = third
    }

    constructor(first: Any?, second: Any?, fourth: MutableState<*>, third: MutableState<*>, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    /**
     * This is the fully untyped overload, so any kind can be built with it. For example, kind 1
     * needs a lambda rather than a MutableState in fourth.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes kind to 12, the earnings list builder. The feature goes in first, the navigator in
     * second, the actions in third and the earning UI state in fourth.
     */
    constructor(second: Navigator, first: EarningFeatureDto, third: EarningActions, fourth: MutableState<*>) {
        kind = 12
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
    }

    /**
     * Dispatches on kind. The argument is a MomentDto, a LazyListScope, a String, a Uri, an
     * Offset, or unused in kind 11, depending on the branch. Every branch returns Unit except kind
     * 11, which returns a PlayerDisposable.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val moment = arg as MomentDto
                // When the int state in third equals 3, a moment click only resets the state in
                // fourth to 0 and does not navigate.
                if ((third as MutableIntState).intValue == 3) {
                    (fourth as MutableState<Int>).value = 0
                } else {
                    // The target id is set on the view model before navigation, so the opened
                    // screen can find it already in place.
                    val id = moment.id
                    (first as MomentsViewModel).setTargetId(id)
                    (second as Navigator).openMoment(id)
                }
            }
            1 -> {
                val scope = arg as LazyListScope
                val tab = first as String
                val onClick = fourth as (Any?) -> Unit
                // Tabs are compared by exact string. Only this one tab builds from the analysis
                // DTO in second, and every other tab builds from the list in third.
                if (tab == "yetki") {
                    val analysis = second as AnalizDto
                    // The empty-state item is added in addition to the items call below, which
                    // then adds zero rows. An empty list therefore shows just that placeholder.
                    if (analysis.staffUsage.isEmpty()) {
                        scope.item(content = AnalysisItems.emptyPermissions)
                    }
                    val keySelector = PermissionKeySelector(26)
                    val permissions = analysis.staffUsage
                    scope.items(
                        permissions.size,
                        KeyAt(keySelector, 16, permissions),
                        ContentTypeAt(8, permissions),
                        composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, ClickableItemContent(permissions, onClick, 1))),
                    )
                } else {
                    // The same entries list is passed to the key, content type and row builders,
                    // so all three must index the same list.
                    val entries = third as List<*>
                    if (entries.isEmpty()) {
                        scope.item(content = AnalysisItems.emptyOthers)
                    }
                    val keySelector = TabKeySelector(tab, 2)
                    scope.items(
                        entries.size,
                        KeyAt(keySelector, 17, entries),
                        ContentTypeAt(9, entries),
                        composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, TabItemContent(entries, tab, onClick, 1))),
                    )
                }
            }
            2 -> {
                val scope = arg as LazyListScope
                val keySelector = ItemKeySelector(4)
                // The list is cast to ArrayList, not List, so another List implementation in first
                // fails the cast.
                val bots = first as ArrayList<*>
                scope.items(
                    bots.size,
                    KeyAt(keySelector, 18, bots),
                    RowContentTypeAt(3, bots),
                    composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -632812321,
                        true,
                        BotAdminItemContent(
                            bots,
                            second as BotAdminViewModel,
                            fourth as MutableState<*>,
                            third as MutableState<*>,
                            1,
                        ),
                    )),
                )
            }
            3 -> {
                val scope = arg as LazyListScope
                // Items are read from the state value while the list is built, and the same state
                // object is also handed to each row.
                val listState = fourth as MutableState<AdminListState<*>>
                val entries = listState.value.items
                val keySelector = ItemKeySelector(14)
                scope.items(
                    entries.size,
                    KeyAt(keySelector, 29, entries),
                    ContentTypeAt(21, entries),
                    composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -632812321,
                        true,
                        AdminItemContent(
                            entries,
                            first as (Any?) -> Unit,
                            second as AdminActions,
                            listState,
                            third as MutableState<*>,
                            1,
                        ),
                    )),
                )
            }
            4 -> {
                // Keeps at most twelve digits of the typed text.
                val text = arg as String
                // Non-digit characters are dropped before the length cap is applied. For example,
                // "a1b2-3" becomes "123", and a 15-digit paste keeps only its first 12 digits.
                val digits = text.filter { it.isDigit() }.take(12)
                (fourth as MutableState<String>).value = digits
                // The callback in third runs only when a preview DTO was passed in first or the
                // room state already has onizleme set. Otherwise the text is stored without
                // calling it.
                if ((first as BotRoomPreviewDto?) != null || (second as BotRoomState).onizleme != null) {
                    (third as () -> Unit).invoke()
                }
            }
            5 -> {
                val scope = arg as LazyListScope
                val header = fourth as MutableState<*>
                // This header item is always added first, before any error, loading, empty or row
                // item.
                scope.item(
                    content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1839457535, true, StateContent(8, header))),
                )
                val bots = (first as MutableState<List<*>?>).value
                val error = second as MutableState<String?>
                // An error takes precedence. When error text is set, no loading, empty or row item
                // is added, even if the bot list has data.
                if (error.value != null) {
                    scope.item(
                        content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(647706873, true, StateContent(9, error))),
                    )
                } else if (bots == null) {
                    scope.item(content = AdminItems.loading)
                } else if (bots.isEmpty()) {
                    scope.item(content = AdminItems.empty)
                } else {
                    val keySelector = ItemKeySelector(22)
                    scope.items(
                        bots.size,
                        ItemKeyAt(keySelector, bots, 7),
                        ContentTypeAt(29, bots),
                        composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, BotItemContent(bots, third as MutableState<*>, 0))),
                    )
                }
            }
            6 -> {
                val scope = arg as LazyListScope
                val error = fourth as MutableState<String?>
                // An error replaces the whole body. Without an error, a null detail shows only the
                // missing-detail item.
                if (error.value != null) {
                    scope.item(
                        content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(299451778, true, StateContent(10, error))),
                    )
                } else {
                    val detail = first as ModAnalizDetayDto?
                    if (detail == null) {
                        scope.item(content = AdminItems.detailMissing)
                    } else {
                        val selectedTab = (second as MutableState<Int>).value
                        val onClick = third as (Any?) -> Unit
                        // Tab 0 lists detail.actions, and any other tab value lists
                        // detail.targets. Each uses its own key selector, content type and empty
                        // placeholder, so the two lists keep separate keys.
                        if (selectedTab == 0) {
                            val entries = detail.actions
                            if (entries.isEmpty()) {
                                scope.item(content = AdminItems.primaryEmpty)
                            }
                            val keySelector = ItemKeySelector(23)
                            scope.items(
                                entries.size,
                                ItemKeyAt(keySelector, entries, 8),
                                ItemContentTypeAt(0, entries),
                                composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, ClickableItemContent(entries, onClick, 5))),
                            )
                        } else {
                            val entries = detail.targets
                            if (entries.isEmpty()) {
                                scope.item(content = AdminItems.secondaryEmpty)
                            }
                            val keySelector = ItemKeySelector(24)
                            scope.items(
                                entries.size,
                                ItemKeyAt(keySelector, entries, 9),
                                ItemContentTypeAt(1, entries),
                                composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, ClickableItemContent(entries, onClick, 6))),
                            )
                        }
                    }
                }
            }
            7 -> {
                val scope = arg as LazyListScope
                val entries = (fourth as MutableState<List<*>>).value
                val keySelector = ItemKeySelector(29)
                val onClick = first as (Any?) -> Unit
                scope.items(
                    entries.size,
                    ItemKeyAt(keySelector, entries, 14),
                    ItemContentTypeAt(6, entries),
                    composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, ClickableItemContent(entries, onClick, 10))),
                )
                // The selection item goes after all rows and only while a selected id exists.
                // Clearing the state to null removes it on the next build.
                val selectedId = (second as MutableState<Long?>).value
                if (selectedId != null) {
                    scope.item(
                        content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(
                            -1920752256,
                            true,
                            SelectionContent(selectedId, third as MutableState<*>),
                        )),
                    )
                }
            }
            8 -> {
                val scope = arg as LazyListScope
                val membersState = fourth as MutableState<OrgMembersDto?>
                // A null members DTO is treated as an empty list, so the items call adds zero rows
                // instead of failing.
                val members = membersState.value?.items ?: emptyList()
                val keySelector = EntryKeySelector(0)
                val label = second as String
                scope.items(
                    members.size,
                    ItemKeyAt(keySelector, members, 15),
                    ItemContentTypeAt(7, members),
                    composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -632812321,
                        true,
                        TabItemContent(members, first as MutableState<*>, label, 3),
                    )),
                )
                // The empty-state item appears only once the DTO is loaded and has no items. While
                // it is still null, nothing is shown.
                if (membersState.value != null) {
                    if (membersState.value!!.items.isEmpty()) {
                        scope.item(
                            content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-313287475, true, StateContent(15, third as MutableState<*>))),
                        )
                    }
                }
            }
            9 -> {
                val scope = arg as LazyListScope
                val chatState = fourth as MutableState<FamilyChatState>
                // Messages are read once from the chat state, and the same snapshot feeds the
                // grouping flags, keys and rows below.
                val messages = chatState.value.items
                // A message opens a new group when the sender changes or ten minutes passed since the previous one.
                val startsGroup = messages.mapIndexed { index, message ->
                    val previous = messages.getOrNull(index - 1)
                    if (previous != null && previous.sender.userId == message.sender.userId) {
                        // If either id is 0 or negative, a same-sender message never starts a
                        // group, and the time gap is not checked.
                        if (message.id > 0L && previous.id > 0L) {
                            // Timestamps are parsed as OffsetDateTime. A parse failure yields
                            // false, so the message joins the previous group. For example, 10:00
                            // then 10:12 gives 12 minutes, which starts a group, while 10:00 then
                            // 10:09 gives 9 minutes, which does not.
                            runCatching {
                                Duration.between(OffsetDateTime.parse(previous.createdAt), OffsetDateTime.parse(message.createdAt))
                                    .toMinutes() >= 10L
                            }.getOrDefault(false)
                        } else {
                            false
                        }
                    } else {
                        true
                    }
                }
                // The rows run over the indices in reverse. With three messages the order is 2, 1,
                // 0, so the last message in the list becomes the first row. startsGroup stays
                // indexed by the original positions.
                val reversedIndices = messages.indices.reversed().toList()
                val keySelector = MessageKeySelector(1, messages)
                val navigator = second as Navigator
                scope.items(
                    reversedIndices.size,
                    ItemKeyAt(keySelector, reversedIndices, 26),
                    ItemContentTypeAt(14, reversedIndices),
                    composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -632812321,
                        true,
                        ChatItemContent(
                            reversedIndices,
                            messages,
                            startsGroup,
                            navigator,
                            chatState,
                            first as MutableState<*>,
                            2,
                        ),
                    )),
                )
                // The load-older item is added after the rows, so it follows message index 0. It
                // appears only while the state reports a nextBeforeId. Its fixed key keeps it
                // distinct from the message keys.
                if (chatState.value.nextBeforeId != null) {
                    scope.item(
                        key = "eski",
                        content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(
                            -1855052490,
                            true,
                            LoadOlderContent(third as FamilyChatViewModel, 17, chatState),
                        )),
                    )
                }
            }
            10 -> {
                val moment = arg as MomentDto
                val sharing = fourth as MutableState<Boolean>
                // The sharing flag blocks a second share while one is in progress. It is set to
                // true before launching, and the same state is passed into the job.
                if (!sharing.value) {
                    sharing.value = true
                    // The job is built on the calling thread, then run inside a coroutine launched
                    // on the scope in first.
                    val job = ShareMomentJob(second as Context, moment, third as AppContainer, sharing)
                    (first as CoroutineScope).launch { job() }
                }
            }
            11 -> {
                val playerState = first as LivePlayerState?
                if (playerState != null) {
                    // If a player state is present, play-when-ready is turned on before the
                    // listener and lifecycle observer are attached.
                    playerState.playWhenReadyState.value = true
                }
                // The listener gets the error-message state in fourth, and the observer is
                // registered on the lifecycle of the owner in third.
                val listener = PlayerStateListener(fourth as MutableState<String?>)
                val player = second as ExoPlayer
                player.addListener(listener)
                val observer = PlayerLifecycleObserver(0, player)
                val lifecycleOwner = third as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                // Everything registered above goes into this disposable, along with the owner and
                // the optional player state. This is the only branch whose result is not Unit.
                return PlayerDisposable(lifecycleOwner, observer, player, listener, playerState)
            }
            12 -> {
                val scope = arg as LazyListScope
                val feature = first as EarningFeatureDto
                val actions = third as EarningActions
                val earningState = fourth as MutableState<EarningUiState>
                val navigator = second as Navigator
                scope.item(
                    content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(
                        1460465795,
                        true,
                        EarningHeaderContent(9, earningState, navigator, feature, actions),
                    )),
                )
                val entries = earningState.value.entries
                if (entries == null) {
                    scope.item(content = EarningItems.loading)
                } else if (entries.isEmpty()) {
                    scope.item(
                        content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-112605340, true, StateContent(19, earningState))),
                    )
                } else {
                    val keySelector = EntryKeySelector(27)
                    scope.items(
                        entries.size,
                        EntryKeyAt(keySelector, 5, entries),
                        ItemContentTypeAt(23, entries),
                        composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, NavigableItemContent(entries, navigator, 4))),
                    )
                }
            }
            13 -> {
                val uri = arg as Uri
                val receiver = first as UriReceiver?
                if (receiver != null) {
                    // The receiver is optional. The three states below are reset whether or not a
                    // receiver was present.
                    receiver.receive(uri)
                }
                (fourth as MutableState<Any?>).value = null
                (second as MutableState<String>).value = ""
                (third as MutableState<Boolean>).value = false
            }
            14 -> {
                val scope = arg as LazyListScope
                // The add item is placed first with a fixed key, before the attachment rows.
                scope.item(
                    key = "ekle",
                    content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(
                        1481785120,
                        true,
                        AddItemContent(fourth as MutableState<*>, second as MutableState<*>, 2),
                    )),
                )
                val attachments = first as List<*>
                // Attachment rows get keys from the attachment list but no content type argument.
                scope.items(
                    attachments.size,
                    MessageKeySelector(4, attachments),
                    itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                        -1816175369,
                        true,
                        AttachmentItemContent(attachments, third as MutableState<*>, 1),
                    )),
                )
            }
            15 -> {
                // Double tap toggles between normal size and 2.5x zoom towards the tapped point.
                val tap = arg as Offset
                val scale = second as MutableFloatState
                val offset = fourth as MutableState<Offset>
                // A scale above 1.05 counts as zoomed in. The small margin over 1.0 means a scale
                // that is only slightly above normal, for example 1.03, zooms in again rather than
                // resetting.
                if (scale.floatValue > 1.05f) {
                    scale.floatValue = 1.0f
                    offset.value = Offset.Zero
                } else {
                    val size = (first as PointerInputScope).size
                    // The centre is computed in floats, so odd sizes keep their half pixel. A 1001
                    // by 800 area gives a centre of (500.5, 400).
                    val center = Offset(size.width / 2.0f, size.height / 2.0f)
                    scale.floatValue = 2.5f
                    // The factor 1.5 equals the 2.5 scale minus 1, the shift that keeps the tapped
                    // point in place when scaling about the centre. For example, with a 1000 by
                    // 800 area, a tap at (700, 400) gives (500, 400) minus (700, 400), which is
                    // (-200, 0), times 1.5, which is (-300, 0) before clamping.
                    offset.value = clampOffset(third as MutableState<IntSize>, (center - tap) * 1.5f, 2.5f)
                }
            }
            else -> {
                // This branch handles every kind not matched above and builds the ranking list
                // from the response in first.
                val scope = arg as LazyListScope
                val response = first as RoomRankingResponse
                val pool = response.pool
                // The pool item is optional, while the podium item below is always added, even
                // when the podium list in third is empty.
                if (pool != null) {
                    scope.item(
                        key = "kasa",
                        content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(487190304, true, PoolContent(18, pool))),
                    )
                }
                val podium = third as List<*>
                val onClick = fourth as (Any?) -> Unit
                scope.item(
                    key = "podyum",
                    content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(210752151, true, PodiumContent(podium, response, onClick, 19))),
                )
                // Emptiness is judged on response.items, not on the rows list in second. The empty
                // item and any rows from second can both appear.
                if (response.items.isEmpty()) {
                    scope.item(key = "bos", content = RankingItems.empty)
                }
                val keySelector = RankKeySelector(4)
                val rest = second as List<*>
                // Clicks on the podium and on these rows share the same callback from fourth.
                scope.items(
                    rest.size,
                    RankKeyAt(keySelector, 15, rest),
                    EntryContentTypeAt(18, rest),
                    composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, ClickableItemContent(rest, onClick, 16))),
                )
            }
        }
        // Only kind 11 returns early. Every other branch reaches this point and returns Unit.
        return Unit
    }
}
