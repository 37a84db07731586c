/*
 * Fills a lazy list with the room's viewers. It adds a header and rows for primaryItems, then a
 * header and rows for secondaryItems, and skips a section when its list is empty. A final footer
 * counts viewers the server has beyond this page. Each row is built by ViewerListItem from its
 * list and index, with the shared uiState, click handlers, owner flag and avatarSource.
 */
package app.room3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvalin.app.data.net.RoomViewersResponse

class ViewerListContent(
    private val primaryItems: ArrayList<RoomViewerItem>,
    private val secondaryItems: ArrayList<RoomViewerItem>,
    private val roomViewers: RoomViewersResponse,
    private val uiState: RoomUiState,
    private val itemClickHandler: (Long, String) -> Unit,
    private val itemLongClickHandler: (Long, String, String?) -> Unit,
    private val isOwner: Boolean,
    private val avatarSource: MutableState<String?>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        if (primaryItems.isNotEmpty()) {
            scope.item {
                Text(
                    "ÇEVRİMİÇİ",
                    fontSize = 11.sp,
                    fontWeight = FontWeight.ExtraBold,
                    color = TarzMuted,
                    letterSpacing = 1.5.sp,
                    modifier = Modifier.padding(vertical = 6.dp, horizontal = 2.dp)
                )
            }
            // Rows are keyed by userId so Compose keeps each row's state when the list changes. A
            // userId repeated within a list or across both lists gives duplicate keys, which
            // LazyList rejects. Content type is null for every row.
            scope.items(
                primaryItems.size,
                { primaryItems[it].userId },
                { null },
                { index -> ViewerListItem(primaryItems, uiState, itemClickHandler, itemLongClickHandler, isOwner, avatarSource, index) }
            )
        }

        if (secondaryItems.isNotEmpty()) {
            scope.item {
                Text(
                    "DAHA SONRA EKLENENLER",
                    fontSize = 11.sp,
                    fontWeight = FontWeight.ExtraBold,
                    color = TarzMuted,
                    letterSpacing = 1.5.sp,
                    modifier = Modifier.padding(vertical = 6.dp, horizontal = 2.dp)
                )
            }
            scope.items(
                secondaryItems.size,
                { secondaryItems[it].userId },
                { null },
                { index -> ViewerListItem(secondaryItems, uiState, itemClickHandler, itemLongClickHandler, isOwner, avatarSource, index) }
            )
        }

        // More viewers exist on the server than were returned in this page
        if (roomViewers.total > roomViewers.items.size) {
            scope.item {
                // For example, a total of 50 with 30 returned items shows "20 kişi daha var".
                Text(
                    "${maxOf(0, roomViewers.total - roomViewers.items.size)} kişi daha var",
                    fontSize = 11.sp,
                    color = TarzMuted,
                    modifier = Modifier.padding(8.dp)
                )
            }
        }
    }
}
