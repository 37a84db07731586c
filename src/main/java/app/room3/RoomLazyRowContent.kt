/*
 * Fills a lazy list with one seat item per element of items, passing every constructor value down
 * to SeatItemContent for each index.
 */
package app.room3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.login.composableAs
import com.pelvalin.app.data.net.RoomDetail
import input.InputFocusEvent
import app.family.ListGetLambda
import app.earn.SupportMappers

internal class RoomLazyRowContent(val items: List<Any?>, val count: Int, val spacing: Float, val roomState: RoomUiState, val onItemClick: (Any?) -> Unit, val room: RoomDetail?, val onItemLongClick: (Any?) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // The number of rows comes from items.size, not count. The second and third arguments
            // fill the key and content-type slots of LazyListScope.items.
            items(items.size, InputFocusEvent(SupportMappers(23), 28, items), ListGetLambda(26, items), composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, SeatItemContent(items, count, spacing, roomState, onItemClick, room, onItemLongClick))))
        }
    }
}
