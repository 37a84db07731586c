/*
 * Routes string event codes from the main screen to tab changes, room navigation or a lobby fetch.
 * It also groups the callbacks that admin, room and go-live screens pass into Compose lists and
 * permission launchers. Every class is a one-argument function object that casts its argument to
 * the type it expects, so a wrong argument type throws ClassCastException. The list builders read
 * MutableState values at the moment the LazyColumn content is built and add items in a fixed
 * order. The permission handlers consume pending requests or form state, then start work on a
 * coroutine scope.
 */
package app.admin

import app.agency.AgencyContentLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.login.composableAs
import androidx.lifecycle.viewModelScope
import app.ui.screen.InfoBannerContent
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AnalizDto
import com.pelvalin.app.data.net.CerceveYonetimDto
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.MomentRankingDto
import com.pelvalin.app.data.net.SeatDto
import app.live.GoLiveState
import app.live.CylaRaViewModel as GoLiveViewModel
import app.live.PermissionDeniedNotice
import app.live.StartLiveLambda as StartHostingTask
import header.HeaderLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import app.lists.ContentTypeLambda
import lazylist.ItemsCountProvider
import app.ui.main.MainNavScreens
import app.ui.main.MeydanFetcher
import app.ui.main.RoomIdLookup
import app.family.MomentRankingItemRenderer
import lazylist.ItemsCountProvider as RankingItemKey
import app.family.RoomComposableCache
import app.nav.AppNavigator as RoomNavigator
import app.room3.RoomViewModel
import selectors.KeySelector
import app.auth.FieldUpdater
import app.frame.store.FrameStoreUtils

/**
 * Its own invoke handles event codes: the fixed tab indices written to selectedTab are 1 to 4,
 * while room and lobby codes hand their work to coroutines on coroutineScope.
 */
class RoomStateHandler(
    val openMyRoom: () -> Unit,
    val coroutineScope: CoroutineScope,
    val selectedTab: MutableIntState,
    val navigator: RoomNavigator,
    val appState: AppState
) : (Any?) -> Any? {
    /**
     * Builds the analytics list. Two header items always come first, followed by either a single
     * banner when no data is loaded or the fixed sequence of action items and room items, and then
     * one chosen list.
     */
    class AnalysisListContent(
        val viewModelState: ViewModelState,
        val state: MutableState<AnalyticsState>,
        val appState: AppState,
        val detailState: MutableState<*>,
        val onItemClick: (Any?) -> Any?
    ) : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            val scope = p1 as LazyListScope
            scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(1140943598, true, SectionItem(viewModelState, state, 1))))
            scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(719922583, true, HeaderLambda(1, appState))))
            val data: AnalizDto? = state.value.data
            if (data == null) {
                scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1924103181, true, InfoBannerContent(5, state as MutableState<Any?>))))
            } else {
                scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(ModerationActionItems.actionItem1))
                scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-152487979, true, RoomItemLambda(data, detailState, 3))))
                scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(1558790388, true, RoomItemLambda(data, detailState, 4))))
                scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1024898541, true, RoomItemLambda(data, detailState, 5))))
                scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(ModerationActionItems.actionItem2))
                scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1897309103, true, RoomItemLambda(data, detailState, 6))))
                scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-186030736, true, RoomItemLambda(data, detailState, 7))))
                scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(ModerationActionItems.actionItem3))
                scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(838331029, true, RoomItemLambda(data, detailState, 8))))
                scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1745357900, true, RoomItemLambda(data, detailState, 0))))
                scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(ModerationActionItems.actionItem4))
                scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(1677198834, true, RoomItemLambda(data, detailState, 1))))
                scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-906490095, true, RoomItemLambda(data, detailState, 2))))
                scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(804788272, true, SectionItem(viewModelState, state, 0))))
                // listSize picks the list shown: 6 shows staff usage with its own item layout, and
                // every other value goes through the when below.
                if (state.value.listSize == 6) {
                    val list = data.staffUsage
                    // An empty list still gets a placeholder item, and the items call that follows
                    // adds nothing because its count is zero.
                    if (list.isEmpty()) {
                        scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(ModerationActionItems.actionItem5))
                    }
                    scope.items(
                        list.size,
                        ItemsCountProvider(KeySelector(25), 14, list),
                        ContentTypeLambda(6, list),
                        composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, GridItemLambda(list, onItemClick, 0)))
                    )
                } else {
                    // Values 0 to 4 map to their lists one to one, in the order of SectionItem's tabs. 5 and any value
                    // outside 0 to 6, such as -1 or 9, fall to the microphone list.
                    val list = when (state.value.listSize) {
                        0 -> data.newMembersList
                        1 -> data.topBuyers
                        2 -> data.topSpenders
                        3 -> data.loginList
                        4 -> data.purchaseList
                        else -> data.micList
                    }
                    if (list.isEmpty()) {
                        scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(ModerationActionItems.actionItem6))
                    }
                    scope.items(
                        list.size,
                        ItemsCountProvider(FieldUpdater(12, state), 15, list),
                        ContentTypeLambda(7, list),
                        composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, HostCenterState(0, state, onItemClick, list)))
                    )
                }
            }
            return Unit
        }
    }

    /**
     * Copies five text fields into a JSON object builder and adds a key only when its text parses,
     * so an unparsable field leaves that key out of the object entirely.
     */
    class SettingsJsonWriter(
        val loginByDayText: MutableState<String>,
        val room15Text: MutableState<String>,
        val giftDailyMaxText: MutableState<String>,
        val purchasePer1000Text: MutableState<String>,
        val vipBuyText: MutableState<String>
    ) : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            val j = p1 as JsonObjectBuilder
            // Splitting on both comma and space turns "1, 2,3 4 5 6 7" into "1", "", "2", "3",
            // "4", "5", "6", "7". The empty piece fails to parse and is dropped, which leaves
            // seven days.
            val items = loginByDayText.value.split(',', ' ')
            val items2 = ArrayList<Int>()
            for (element in items) {
                val day = element.trim().toIntOrNull()
                if (day != null) {
                    items2.add(day)
                }
            }
            // Only a full week of values is written
            if (items2.size == 7) {
                j.put("loginByDay", JsonArray(items2.map { JsonPrimitive(it) }))
            }
            // Unlike the day list, these fields are not trimmed, and toIntOrNull rejects
            // surrounding spaces, so " 10" leaves the key out.
            val room15 = room15Text.value.toIntOrNull()
            if (room15 != null) {
                FrameStoreUtils.putNumber(j, "room15", room15)
            }
            val giftDailyMax = giftDailyMaxText.value.toIntOrNull()
            if (giftDailyMax != null) {
                FrameStoreUtils.putNumber(j, "giftDailyMax", giftDailyMax)
            }
            val purchasePer1000 = purchasePer1000Text.value.toIntOrNull()
            if (purchasePer1000 != null) {
                FrameStoreUtils.putNumber(j, "purchasePer1000", purchasePer1000)
            }
            val vipBuy = vipBuyText.value.toIntOrNull()
            if (vipBuy != null) {
                FrameStoreUtils.putNumber(j, "vipBuy", vipBuy)
            }
            return Unit
        }
    }

    /**
     * Matching is exact and case-sensitive. An argument that is not a String throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        val event = p1 as String
        when (event) {

            "durumlar" -> MainNavScreens.setSelectedTab(selectedTab, 2)

            "mesajlar" -> MainNavScreens.setSelectedTab(selectedTab, 3)

            "ben" -> MainNavScreens.setSelectedTab(selectedTab, 4)

            "odam" -> openMyRoom()

            "canli" -> MainNavScreens.setSelectedTab(selectedTab, 1)

            else -> {
                // Any other code with the "oda-" prefix points at a room
                if (event.startsWith("oda-", false)) {
                    // The lookup runs on coroutineScope, so this call returns before any
                    // navigation happens. The whole event string, prefix included, is passed to
                    // the lookup.
                    coroutineScope.launch(
                        block = RoomIdLookup(event, navigator, appState, selectedTab)
                    )
                }
            }
        }
        // This is checked after the when because "lobi" matches none of its branches and lacks the
        // room prefix, so it passes through the else branch with no effect and is handled only
        // here.
        if (event == "lobi") {
            coroutineScope.launch(
                block = MeydanFetcher(appState, navigator, selectedTab)
            )
        }
        return Unit
    }

    /**
     * Acts on the microphone permission result for whichever seat or microphone action was left
     * pending when the request was made.
     */
    class MicPermissionHandler(
        val viewModel: RoomViewModel,
        val pendingSeat: MutableState<SeatDto?>,
        val pendingSeatRequest: MutableState<Boolean>,
        val pendingSeatIndex: MutableState<Int?>,
        val pendingMicStart: MutableState<Boolean>
    ) : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            val granted = p1 as Boolean
            val value = pendingSeat.value
            val value2 = pendingSeatRequest.value
            val value3 = pendingSeatIndex.value
            val value4 = pendingMicStart.value
            // All four pending values are cleared before acting, so a pending request is consumed
            // exactly once whether permission was granted or not.
            pendingSeat.value = null
            pendingSeatRequest.value = false
            pendingSeatIndex.value = null
            pendingMicStart.value = false
            // On grant only one action runs, in this priority: a chosen seat, then a seat request
            // with its optional index, then starting the microphone. If nothing was pending,
            // nothing happens.
            if (!granted) {
                viewModel.uiState.update {
                    it.copy(error = "Koltukta konu\u015fabilmek i\u00e7in mikrofon izni gerekiyor")
                }
            } else if (value != null) {
                viewModel.onSeatUpdated(value, false)
            } else if (value2) {
                viewModel.takeSeat(value3)
            } else if (value4) {
                viewModel.startMicrophone()
            }
            return Unit
        }
    }

    /**
     * Each switch change launches a separate FrameToggleTask with the new checked value. Earlier
     * tasks are not cancelled, so rapid toggles run side by side.
     */
    class FrameToggleHandler(
        val scope: CoroutineScope,
        val appState: AppState,
        val frame: CerceveYonetimDto,
        val framesState: MutableState<*>,
        val messageState: MutableState<*>
    ) : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            val checked = p1 as Boolean
            scope.launch(
                block = FrameToggleTask(appState, frame, checked, scope, framesState, messageState)
            )
            return Unit
        }
    }

    /**
     * Builds the ranking list from current state. It adds a placeholder item when no ranking is
     * loaded; otherwise it adds the ranking header, an optional notice, one item per entry, and an
     * extra section when extra items exist.
     */
    class MomentRankingContent(
        val momentRankingDto: MutableState<MomentRankingDto?>,
        val noticeState: MutableState<String?>,
        val onItemClick: (Any?) -> Any?,
        val selectedState: MutableState<*>,
        val extraItems: MutableState<List<*>>
    ) : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            val items = p1 as LazyListScope
            val value = momentRankingDto.value
            if (value != null) {
                items.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-253172858, true, MomentRankingItemRenderer(value, 1))))

                val value2 = noticeState.value
                if (value2 != null) {
                    items.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1533430618, true, AgencyContentLambda(value2, 1))))
                }
                val entries = value.entries
                items.items(
                    entries.size,
                    RankingItemKey(IndexedInvoker(24), 2, entries),
                    ItemTypeLambda(20, entries),
                    composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, HostCenterState(1, selectedState, onItemClick, entries)))
                )
                // The section header is added only together with at least one extra item, so an
                // empty extra list leaves no header behind.
                if (!extraItems.value.isEmpty()) {
                    items.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(RoomComposableCache.roomLambda3))
                    val extra = extraItems.value
                    items.items(
                        extra.size,
                        RankingItemKey(IndexedInvoker(21), 3, extra),
                        ItemTypeLambda(21, extra),
                        composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, GridItemLambda(extra, onItemClick, 13)))
                    )
                }
            } else {
                items.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(RoomComposableCache.roomLambda2))
            }
            return Unit
        }
    }

    /**
     * Runs on the result of the go-live permission request. Every requested permission must be
     * granted before hosting starts.
     */
    class GoLivePermissionHandler(
        val viewModel: GoLiveViewModel,
        val navigator: RoomNavigator,
        val formState: MutableState<GoLiveState>,
        val appState: AppState,
        val snackbarHostState: SnackbarHostState
    ) : (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? {
            val granted = p1 as Map<*, *>
            // Each map value is cast to Boolean. An empty map counts as all granted, because all
            // returns true when there are no elements.
            if (!granted.values.all { it as Boolean }) {
                viewModel.onPermissionsDenied(formState.value.title)
                appState.scope.launch(block = PermissionDeniedNotice(snackbarHostState))
                return Unit
            }
            val hostRoom = navigator::hostRoom
            val uiState = viewModel.roomState
            val current = uiState.value
            // isStarting guards against a double start. It is set true below before the hosting
            // task launches, so a second result that arrives while starting does nothing.
            if (!current.starting) {
                val roomName = current.title
                var title = roomName.trim()
                // Without a room name the title becomes "<own name> yay\u0131nda"
                if (title.isBlank()) {
                    val me: MeDto? = viewModel.appRepository.me.value
                    val ownName = me?.displayName?.trim() ?: ""
                    // Example: a display name of 20 characters keeps its first 14, and a blank or
                    // missing name uses the fallback word instead.
                    var shortName = (if (ownName.isBlank()) "Benim" else ownName).take(14)
                    // Don't leave half of a surrogate pair at the cut
                    if (shortName.length > 0 && Character.isHighSurrogate(shortName.last())) {
                        shortName = shortName.dropLast(1)
                    }
                    title = "${shortName.trimEnd()} yay\u0131nda"
                }
                // Only a non-blank name typed by the user is saved to preferences. The generated
                // fallback title is never stored.
                if (!roomName.isBlank()) {
                    viewModel.preferences.edit().putString("son_oda_adi", roomName.trim()).apply()
                }
                uiState.update { it.copy(starting = true) }
                // The task receives the snapshot read before the update, so that snapshot still
                // shows isStarting as false.
                viewModel.viewModelScope.launch(
                    block = StartHostingTask(viewModel, current, hostRoom, title)
                )
            }
            return Unit
        }
    }
}
