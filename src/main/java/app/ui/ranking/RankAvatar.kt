@file:JvmName("RankingUiKt")
@file:JvmMultifileClass
package app.ui.ranking

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.avatar.UserAvatar
import com.pelvalin.app.data.net.RoomRankItemDto

/** A ranked room's picture, [sizeDp] across: its cover, else its owner's avatar, else the title's initial. */
@Composable
fun RankAvatar(item: RoomRankItemDto, sizeDp: Float) {
    UserAvatar(item.coverUrl ?: item.ownerAvatar, item.title, sizeDp.dp)
}
