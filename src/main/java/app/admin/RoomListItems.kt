/*
 * Builds the home tab's lazy-list section in a fixed order: the info banner when there are
 * banners, the league item, the hub item, a screen item, and then one of three endings. The
 * extension function creates a RoomListItems and applies it at once to its receiver, so nothing is
 * kept between calls. Everything is read from roomState.value and expandedState.value while the
 * items are added. The ending is a loading item, an empty panel, or the rooms. The rooms come as
 * rows of two when expanded, or as three top items, a ranking section and the rest when collapsed.
 */
package app.admin

import android.content.SharedPreferences
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import app.agency.HubSectionsContent
import app.cylara.ui.CylaRaUiState as CylaRaState
import app.cylara.ui.CylaRaViewModel
import app.cylara.ui.HomeContent
import app.cylara.ui.RoomComposables
import app.cylara.ui.ComposableSwitchLambda3
import app.cylara.ui.SwitchFunction1
import app.cylara.ui.gradientPalettes
import app.avatar.render.RentProductCoroutine
import app.avatar.render.requestPurchase
import app.family.IndexedInvoker
import app.family.LeagueListContent
import app.family.ListGetLambda
import app.family.MomentLambda
import app.family.ScreenLambda
import app.lists.ItemKeyFactory
import app.nav.AppNavigator
import app.room.RoomPanelItem
import app.ui.grid.GridRowContent
import app.ui.rows.RowContentLambda
import app.ui.rows.ScreenContentLambda
import app.ui.rows.WalletScreenLambda
import app.ui.screen.InfoBannerContent
import app.ui.screen.ListHeaderContent
import app.ui.screen.ScreenComposables
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaUrunDto
import kotlinx.coroutines.CoroutineScope
import app.chat.ConversationsState
import app.chat.DmScreenLambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.login.composableAs
import app.login.invokeComposable
import androidx.compose.runtime.Composer
/** The room list section, under the name its caller uses: `roomListItems(...)` inside a LazyColumn. */
internal fun LazyListScope.roomListItems(
    roomState: MutableState<CylaRaState>,
    navigator: AppNavigator,
    session: AppState,
    leagueState: MutableState<Any?>,
    leagueExtraState: MutableState<Any?>,
    viewModel: CylaRaViewModel,
    preferences: SharedPreferences,
    expandedState: MutableState<Boolean>,
) = RoomListItems(roomState, navigator, session, leagueState, leagueExtraState, viewModel, preferences, expandedState)(this)

/**
 * Only holds the caller's states and services; each call to invoke reads their current values
 * again.
 */
internal class RoomListItems(
    private val roomState: MutableState<CylaRaState>,
    private val navigator: AppNavigator,
    private val session: AppState,
    private val leagueState: MutableState<Any?>,
    private val leagueExtraState: MutableState<Any?>,
    private val viewModel: CylaRaViewModel,
    private val preferences: SharedPreferences,
    private val expandedState: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(i: LazyListScope) {
        val palettes = gradientPalettes
        val state = roomState
        // The info banner appears only when there are featured rooms.
        if (state.value.banners.isNotEmpty()) {
            // InfoBannerContent takes the state as MutableState<Any?>, so the same state object is
            // passed through an unchecked cast.
            i.item(key = null, content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(384918856, true, InfoBannerContent(26, state as MutableState<Any?>))))
        }
        val accent = Color(0xFFFFD54F)
        // This one header lambda is shared by the empty panel and by every ranking item below.
        // Each ranking item wraps it in ComposableSwitchLambda3 with a different Int argument. The
        // accent colour goes in as its packed value converted to Long.
        val header = composableLambdaInstance(1507114424, true, HomeContent(navigator, accent.value.toLong(), state, 1))
        // leagueState is cast to MutableState<Int?> and leagueExtraState is passed as a plain Any.
        val league = LeagueListContent(navigator, session, accent.value.toLong(), leagueState as MutableState<Int?>, leagueExtraState as Any)
        // Fixed sections get stable keys so the lazy list keeps their state across recompositions.
        i.item(key = "kisa_kartlar", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(1908292461, true, { s: LazyItemScope, c: Composer, _: Int -> invokeComposable(c) { with(league) { s.LeagueItem() } } })))
        val hub = HubSectionsContent(navigator, 4)
        i.item(key = "yarislar_afisi", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(884684068, true, hub)))
        val screen = ScreenComposables(viewModel, 26, state)
        i.item(key = null, content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-534639963, true, screen)))
        // Loading is checked first, so an empty ranking list shows the spinner, not the empty
        // panel, while a load is running.
        when {
            // The loading item replaces the whole room area, so neither the panel nor any room row
            // is added while loading.
            state.value.loading -> i.item(key = null, content = composableAs<@Composable LazyItemScope.() -> Unit>(RoomComposables.loadingContent))
            state.value.rooms.isEmpty() -> {
                // This RoomPanelItem overload gets the shared header and the view model rather
                // than the preferences.
                val panel = RoomPanelItem(15, state as MutableState<Any?>, header, viewModel)
                i.item(key = null, content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(14364750, true, panel)))
            }
            else -> {
                // The panel receives the same expandedState that chooses between the two layouts
                // below.
                val panel = RoomPanelItem(preferences, state, expandedState, 16)
                i.item(key = null, content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(418186222, true, panel)))
                // The secondary-banner lambda is built even when no banner item ends up using it.
                val banner = composableLambdaInstance(1187193304, true, ScreenLambda(6, state).let { b -> { c: Composer, _: Int -> invokeComposable(c) { b() } } })
                if (expandedState.value) {
                    // Odalar ikişerli satırlarda; üçüncü satırdan önce sıralama ve afiş gelir.
                    val chunks = state.value.rooms.chunked(2)
                    // The rooms list is not empty here, because that case was taken earlier. So
                    // there is at least one row. For example, 5 rooms give the chunks [2, 2, 1]:
                    // rows 0 and 1, then the ranking and banner, then row 2.
                    chunks.forEachIndexed { index, chunk ->
                        if (index == 2) {
                            i.item(key = "siralamak", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(482607645, true, ComposableSwitchLambda3(header, 2))))
                        }
                        // Secondary banners show in the expanded layout only when a third row
                        // exists. With 4 or fewer rooms they are left out, whereas the collapsed
                        // layout shows them whatever the count.
                        if (index == 2 && state.value.secondaryBanners.isNotEmpty()) {
                            i.item(key = "afis2k", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(1526005396, true, ComposableSwitchLambda3(banner, 3))))
                        }
                        // chunked never yields an empty chunk, so first() is safe. The keys stay
                        // unique only if room ids are unique.
                        val key = "kare-" + chunk.first().id
                        // Each row's content gets its own chunk of one or two rooms, not the whole
                        // list.
                        i.item(key = key, content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(19407042, true, ScreenComposables(chunk, 27, navigator))))
                    }
                    // With 4 or fewer rankings there is no third row, so the ranking section goes
                    // after the last row.
                    if (chunks.size <= 2) {
                        // This condition and the index-2 check above can never both hold, so the
                        // key "siralamak" is added at most once. A lazy list rejects duplicate
                        // keys.
                        i.item(key = "siralamak", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(1854178916, true, ComposableSwitchLambda3(header, 4))))
                    }
                } else {
                    // In the collapsed layout, 5 rankings give 3 rows on top, then the ranking
                    // section and optional banner, then the remaining 2. Fewer than 3 leaves rest
                    // empty.
                    val top = state.value.rooms.take(3)
                    // topSize is at most 3 and is the item count handed to items below.
                    val topSize = top.size
                    val topKeys = IndexedInvoker(MomentLambda(28), 23, top)
                    val topTypes = ListGetLambda(8, top)
                    val topRow = GridRowContent(top, navigator, 9)
                    // The keys, content types and row content are all built over the same top
                    // list, so index i means the same room in each of them.
                    i.items(topSize, composableAs<(Int) -> Any>(topKeys), composableAs<(Int) -> Any?>(topTypes), composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, topRow)))
                    // This key differs from the expanded layout's "siralamak", so each layout's
                    // ranking item has its own key.
                    i.item(key = "siralama", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(1273090962, true, ComposableSwitchLambda3(header, 0))))
                    if (state.value.secondaryBanners.isNotEmpty()) {
                        i.item(key = "afis2", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(1690197165, true, ComposableSwitchLambda3(banner, 1))))
                    }
                    // drop(3) of a list with 3 or fewer rooms gives an empty list, and items with
                    // a count of 0 adds nothing. For example, 7 rooms give 3 on top and 4 here.
                    val rest = state.value.rooms.drop(3)
                    val restSize = rest.size
                    val restKeys = IndexedInvoker(MomentLambda(29), 24, rest)
                    val restTypes = ListGetLambda(9, rest)
                    val restRow = GridRowContent(rest, navigator, 10)
                    i.items(restSize, composableAs<(Int) -> Any>(restKeys), composableAs<(Int) -> Any?>(restTypes), composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, restRow)))
                }
            }
        }
    }
}
