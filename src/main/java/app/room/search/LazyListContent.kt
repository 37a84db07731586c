/*
 * Builds lazy-list content and handles row taps, with kind choosing one of fifteen behaviours.
 * Kinds 0, 8 and 9 receive a LazyListScope and add items from the SearchState, GamesState or
 * CylaRaState held in state. The other kinds receive a MomentDto or a Long id, reset state and
 * then ask the navigator to open a screen. For each list, every row gets a key function, a
 * content-type function and a ListItemRenderer or RowContentLambda2 row wrapped as a composable
 * lambda. State is shared with the caller: list kinds only read it, while tap kinds write null or
 * false to it before navigating.
 */
package app.room.search

import app.login.composableAs
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.agency.HubSectionsContent
import app.cylara.ui.CylaRaState
import app.cylara.ui.RoomComposables
import app.cylara.ui.gradientPalettes
import app.common.ListItemBinder
import app.family.AvatarGradients
import app.family.IndexedInvoker
import app.family.ListGetLambda
import app.family.MomentLambda
import app.game.ui.ComposableLambdas
import app.game.ui.GamesState
import app.image.painter.ModelMapper
import app.nav.AppNavigator
import app.room3.setBooleanState
import app.ui.rows.RowContentLambda2
import app.ui.screen.InfoBannerContent
import com.pelvalin.app.data.net.MomentDto

@Suppress("UNCHECKED_CAST")
class LazyListContent(val state: MutableState<Any?>, val actions: AppNavigator, val kind: Int) : Function1<Any, Any> {

    /**
     * Builds the same object as the primary constructor with the first two arguments swapped, so
     * callers may pass the navigator first.
     */
    constructor(actions: AppNavigator, state: MutableState<Any?>, kind: Int) : this(state, actions, kind)

    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                // state.value must hold a SearchState here, or the cast throws ClassCastException;
                // each section re-reads state.value instead of keeping one snapshot.
                val rooms = (state.value as SearchState).rooms
                if (!rooms.isEmpty()) {
                    // The rooms title and the room rows are only added when rooms is non-empty.
                    scope.item("rooms-title", content = SearchTitleLambdas.roomsTitle)
                    val rooms = (state.value as SearchState).rooms
                    val roomKeys = ModelMapper(5)
                    val roomKeyFn = ListItemBinder(roomKeys, 5, rooms)
                    // ItemAccessor reads the item at the index and returns null, so room and user
                    // rows carry no content type; an index past the list's end throws.
                    val roomTypeFn = ItemAccessor(0, rooms)
                    val roomRow = ListItemRenderer(rooms, actions, 0)
                    scope.items(rooms.size, roomKeyFn, roomTypeFn, composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, roomRow)))
                    val results = (state.value as SearchState).results
                    // The users title is only placed between two non-empty sections, so with no
                    // rooms the user rows follow with no title.
                    if (results.isEmpty() == false) {
                        scope.item("users-title", content = SearchTitleLambdas.usersTitle)
                    }
                }
                // User rows are always requested; with empty results, items is called with a count
                // of zero and adds nothing.
                val results2 = (state.value as SearchState).results
                val userKeys = ModelMapper(6)
                val userKeyFn = ListItemBinder(userKeys, 6, results2)
                val userTypeFn = ItemAccessor(1, results2)
                val userRow = ListItemRenderer(results2, actions, 1)
                scope.items(results2.size, userKeyFn, userTypeFn, composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, userRow)))
                Unit
            }
            1 -> {
                p1 as MomentDto
                // Kinds 1 and 5 act alike: they clear the state to null, then open the moment by
                // its id.
                state.value = null
                actions.openMoment(p1.id)
                Unit
            }
            2 -> {
                val id = p1 as Long
                // Kinds 2, 4 and 7 reset a flag state to false and open the user, and kind 3 does
                // the same but opens the family; a non-Long argument throws ClassCastException.
                state.value = false
                actions.openUser(id)
                Unit
            }
            3 -> {
                val id = p1 as Long
                state.value = false
                actions.openFamily(id)
                Unit
            }
            4 -> {
                val id = p1 as Long
                state.value = false
                actions.openUser(id)
                Unit
            }
            5 -> {
                p1 as MomentDto
                state.value = null
                actions.openMoment(p1.id)
                Unit
            }
            6 -> {
                val id = p1 as Long
                state.value = null
                actions.openUser(id)
                Unit
            }
            7 -> {
                val userId = p1 as Long
                AvatarGradients
                state.value = false
                actions.openUser(userId)
                Unit
            }
            8 -> {
                p1 as LazyListScope
                // Games are laid out in order: hub sections when games exist, then exactly one of
                // a loading row, an error banner, an empty banner or the game rows, then an
                // optional history block.
                val games = (state.value as GamesState).games
                if (!games.isEmpty()) {
                    val hubContent = HubSectionsContent(actions, 3)
                    p1.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1634863682, true, hubContent)))
                }
                val loading = (state.value as GamesState).loading
                // Loading wins the middle slot over everything else, even when games and an error
                // are both present.
                if (loading) {
                    p1.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(ComposableLambdas.keyGameA))
                } else {
                    val games2 = (state.value as GamesState).games
                    // The error banner needs both an empty list and a non-null error; an error
                    // that comes with games still shows the games.
                    if (games2.isEmpty()  && (state.value as GamesState).error != null) {
                        val errorBanner = InfoBannerContent(24, state)
                        p1.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-33536188, true, errorBanner)))
                    } else {
                        val games3 = (state.value as GamesState).games
                        // Reached only with an empty list and no error, for example games=[] and
                        // error=null, which gives the empty banner.
                        if (games3.isEmpty()) {
                            val emptyBanner = InfoBannerContent(25, state)
                            p1.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-921573725, true, emptyBanner)))
                        } else {
                            val games4 = (state.value as GamesState).games
                            val gameKeys = MomentLambda(21)
                            val gameKeyFn = IndexedInvoker(gameKeys, 16, games4)
                            val gameTypeFn = ListGetLambda(3, games4)
                            val gameRow = ListItemRenderer(games4, actions, 6)
                            // The key function is cast to (Int) -> Any because that is the key
                            // type LazyListScope.items takes.
                            p1.items(games4.size, gameKeyFn as (Int) -> Any, gameTypeFn, composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, gameRow)))
                        }
                    }
                }
                val history = (state.value as GamesState).history
                // History is shown whatever the loading, error or empty state above, with its
                // header item only when history is non-empty.
                if (!history.isEmpty()) {
                    p1.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(ComposableLambdas.keyGameB))
                    val history2 = (state.value as GamesState).history
                    val historyKeys = MomentLambda(22)
                    val historyKeyFn = IndexedInvoker(historyKeys, 17, history2)
                    val historyTypeFn = ListGetLambda(4, history2)
                    val historyRow = RowContentLambda2(5, history2)
                    p1.items(history2.size, historyKeyFn as (Int) -> Any, historyTypeFn, composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, historyRow)))
                }
                Unit
            }
            9 -> {
                p1 as LazyListScope
                gradientPalettes
                val items = (state.value as CylaRaState).items
                // An empty CylaRaState list gets a single placeholder item instead of rows.
                if (items.isEmpty()) {
                    p1.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(RoomComposables.lambda6))
                } else {
                    val items2 = (state.value as CylaRaState).items
                    val itemKeys = MomentLambda(27)
                    val itemKeyFn = IndexedInvoker(itemKeys, 22, items2)
                    val itemTypeFn = ListGetLambda(7, items2)
                    val itemRow = ListItemRenderer(items2, actions, 8)
                    p1.items(items2.size, itemKeyFn as (Int) -> Any, itemTypeFn, composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, itemRow)))
                }
                Unit
            }
            10 -> {
                val id = p1 as Long
                // Kinds 6 and 10 and the fallback clear state to null and open the user; kind 11
                // opens the admin user view instead.
                state.value = null
                actions.openUser(id)
                Unit
            }
            11 -> {
                val id = p1 as Long
                state.value = null
                actions.openAdminUser(id)
                Unit
            }
            12 -> {
                val id = p1 as Long
                // Kind 12 writes false through setBooleanState, so here state must hold a Boolean
                // state.
                setBooleanState(state as MutableState<Boolean>, false)
                actions.openUser(id)
                Unit
            }
            13 -> {
                val id = p1 as Long
                state.value = null
                // The route is built by string concatenation, so id 42 gives user/42/moments.
                actions.navigator.navigate("user/" + id + "/moments")
                Unit
            }
            else -> {
                // Any kind outside 0 to 13 lands here and is handled as opening a user.
                val id = p1 as Long
                state.value = null
                actions.openUser(id)
                Unit
            }
        }
    }
}
