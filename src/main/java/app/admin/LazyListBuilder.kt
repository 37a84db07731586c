/*
 * One callback class whose kind selects the behaviour. Some kinds reset a shared MutableState and
 * forward an id or list to callback, others fill a LazyListScope from the state's list, one looks
 * up a seat, and one reports a layout node's bounds in root coordinates. The argument and the
 * state value have a different type for each kind, so every branch casts them, and a kind paired
 * with the wrong types throws ClassCastException. The secondary constructor takes the same values
 * with callback first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.admin

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.login.composableAs
import app.room.search.ItemAccessor
import app.feed.HomeScreens
import app.room3.RoomUiState
import app.family.IndexedInvoker
import app.family.RoomComposableCache
import app.social.StoryItemRenderer
import app.notifications.AppUiComponents
import com.pelvalin.app.data.net.AdminPurchasesView
import com.pelvalin.app.data.net.SeatDto

class LazyListBuilder(
    val state: MutableState<Any?>,
    val callback: (Any?) -> Unit,
    val kind: Int,
) : (Any?) -> Unit {

    constructor(callback: (Any?) -> Unit, state: MutableState<Any?>, kind: Int) : this(state, callback, kind)

    override fun invoke(o: Any?) {
        when (kind) {
            // Kinds 0 and 3 set state to null, and kinds 1 and 4 set it to false. The state is
            // always reset before the id is forwarded, so callback already sees the new value.
            0 -> {
                val id = o as Long
                state.value = null
                callback(id)
            }
            1 -> {
                val id = o as Long
                state.value = false
                callback(id)
            }
            2 -> {
                val scope = o as LazyListScope
                val value = state.value as AdminPurchasesView?
                val purchases: List<Any?> = value?.items ?: emptyList()
                // The empty placeholder appears only when a view is present with no items; a null
                // state adds no placeholder and zero rows.
                if (state.value != null && purchases.isEmpty()) {
                    scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(SettingsComposables.lambdaKappa))
                }
                // Key, content type and item content all index the same captured purchases list,
                // so they stay consistent with size even if state changes later.
                val keyFunction = AdminFieldSelector(19)
                val size = purchases.size
                val indexedKey = IndexedMapperFunction(keyFunction, purchases, 5)
                val contentType = ItemAccessor(28, purchases)
                val itemContent = AdminListItemContent(purchases, callback, 4)
                // The casts are unchecked, and items calls these functions with each index from 0
                // until size.
                scope.items(size, indexedKey as (Int) -> Any, contentType as (Int) -> Any?, composableAs(composableLambdaInstance(-632812321, true, itemContent)))
            }
            3 -> {
                val id = o as Long
                state.value = null
                callback(id)
            }
            4 -> {
                val id = o as Long
                state.value = false
                callback(id)
            }
            5 -> {
                val scope = o as LazyListScope
                val value = state.value as List<*>?
                if (value == null) {
                    scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(RoomComposableCache.roomLambda6))
                } else {
                    if (value.isEmpty()) {
                        scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(RoomComposableCache.roomLambda7))
                    }
                    val keyFunction = FieldSelector(23)
                    val size = value.size
                    val indexedKey = IndexedInvoker(keyFunction, 4, value)
                    val contentType = ListIndexGetter(22, value)
                    val itemContent = AdminListItemContent(value, callback, 14)
                    scope.items(size, indexedKey as (Int) -> Any, contentType as (Int) -> Any?, composableAs(composableLambdaInstance(-632812321, true, itemContent)))
                }
            }
            6 -> {
                val scope = o as LazyListScope
                // The row count comes from HomeScreens.rooms rather than from state; state is
                // handed to each row's renderer.
                val size = HomeScreens.rooms.size
                val itemRenderer = StoryItemRenderer(callback, state, 2)
                scope.items(size, itemContent = composableAs(composableLambdaInstance(-374760266, true, itemRenderer)))
            }
            7 -> {
                val list = o as List<*>
                // The state is set to false before the list is forwarded.
                state.value = false
                callback(list)
            }
            8 -> {
                val index = o as Int
                val seats = (state.value as RoomUiState).seats
                // Seats are matched by their seatIndex field, not by list position. For example,
                // index 3 with seats whose seatIndex values are 0, 1 and 3 picks the third
                // element. When nothing matches, callback is not called.
                val dto = seats.firstOrNull { it.seatIndex == index }
                if (dto != null) {
                    callback(dto)
                }
            }
            else -> {
                val coordinates = o as LayoutCoordinates
                // R8's R(0L) is localToRoot(Offset.Zero), the coordinates' position in the root.
                val position = coordinates.localToRoot(Offset.Zero)
                // The root position is stored in state and then read back as packedValue, so state
                // must hold an Offset from here on.
                state.value = position
                val offset = (state.value as Offset).packedValue
                // Re-pack the integer size as two floats before building the bounds.
                val width = (coordinates.size.packedValue shr 32).toInt().toFloat()
                val height = (coordinates.size.packedValue and 0xffffffffL).toInt().toFloat()
                // For a 200 by 100 size, width comes from the high 32 bits (200) and height from
                // the low bits (100). They become 200f and 100f and are stored as raw float bits
                // in the same high and low layout.
                val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                // unpackRect receives the packed root position and the packed float size.
                callback(AppUiComponents.unpackRect(offset, packed))
            }
        }
    }
}
