package app.room.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cylara.ui.FeaturedRoomCard
import app.cylara.ui.FollowingClickAction
import app.cylara.ui.RoomOpenAction
import app.family.ClickAction
import app.feature.ScreenContent
import app.game.ui.gameCard
import app.moments.ui.FamilyItem
import app.moments.ui.FamilyMessageItem
import app.nav.AppNavigator
import app.notifications.AppUiComponents
import app.social.FollowRow
import app.ui.cp.CpUiUtils
import app.ui.screen.ActionDispatcher
import com.pelvalin.app.data.net.CpDto
import com.pelvalin.app.data.net.FamilyDto
import com.pelvalin.app.data.net.FamilyMessageDto
import com.pelvalin.app.data.net.FollowingItem
import com.pelvalin.app.data.net.GameDto
import com.pelvalin.app.data.net.RoomListItem
import com.pelvalin.app.data.net.SearchRoomDto
import com.pelvalin.app.data.net.SearchUserDto

/**
 * List item renderer. Each `kind` renders a different item type
 * in the lazy list.
 */
class ListItemRenderer(
    val items: List<Any>,
    val handler: AppNavigator,
    val kind: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within items, or this throws IndexOutOfBoundsException.
        val item = items[index]
        // kind decides which type every element is cast to, so items must hold only that kind's
        // type. A mismatch throws ClassCastException when the row is composed.
        when (kind) {
            0 -> {
                val dto = item as SearchRoomDto
                // The title falls back to ownerName for unnamed rooms. The viewer count is
                // appended only while the room is live.
                AppUiComponents.SettingsItem(
                    dto.coverUrl,
                    dto.name.ifBlank { dto.ownerName },
                    "Oda ID ${dto.roomId}${if (dto.ownerName.isNotBlank()) { " · " + dto.ownerName } else ""}${if (dto.isLive) { " · 👁 ${dto.viewerCount}" } else ""}",
                    SearchRoomAction(handler, dto, 0),
                    dto.isLive,
                    FamilyChatState(dto, 0, handler)
                )
            }
            1 -> {
                val dto = item as SearchUserDto
                AppUiComponents.SettingsItem(
                    dto.avatarUrl,
                    dto.nickname,
                    "${dto.specialId?.let { "⭐ Özel ID " + it + " · " } ?: ""}ID ${dto.userId} · Lv ${dto.level}${if (dto.isBroadcaster) { " · Yayıncı" } else ""}",
                    SearchUserAction(handler, dto, 0),
                    dto.liveRoom != null,
                    FamilyChatState(dto, 1, handler)
                )
            }
            2 -> {
                val dto = item as FollowRow
                AppUiComponents.SettingsItem(
                    dto.avatarUrl,
                    dto.nickname,
                    listOfNotNull(if (dto.isBroadcaster) { "Yayıncı" } else { null }, dto.followedAt?.let { AppUiComponents.formatRelativeTime(it) + " takip etti" }).joinToString(" · ").ifBlank { "Kullanıcı" },
                    ActionDispatcher(handler, 2, dto),
                    dto.liveRoom != null,
                    FamilyChatState(dto, 3, handler)
                )
            }
            // Rank is one-based, so index 0 shows as rank 1.
            3 -> CpUiUtils.LeaderboardRow(index + 1, item as CpDto, handler::openUser)
            4 -> FamilyItem(item as FamilyDto, ClickAction(handler, 0, item))
            5 -> FamilyMessageItem(item as FamilyMessageDto, { handler.openUser(it) })
            6 -> gameCard(item as GameDto, ClickAction(handler, 6, item))
            7 -> FeaturedRoomCard(item as RoomListItem, RoomOpenAction(handler, item, 2))
            8 -> {
                val dto = item as FollowingItem
                AppUiComponents.SettingsItem(
                    dto.avatarUrl,
                    dto.nickname,
                    if (dto.liveRoom != null) "Şu an canlı yayında" else "Şu an yayında değil",
                    FollowingClickAction(dto, handler, 0),
                    dto.liveRoom != null,
                    ScreenContent(dto.liveRoom != null, dto, handler, 1)
                )
            }
            9 -> {
                val dto = item as RoomListItem
                FeaturedRoomCard(dto, RoomOpenAction(handler, dto, 0))
            }
            else -> {
                FeaturedRoomCard(item as RoomListItem, RoomOpenAction(handler, item, 1))
            }
        }
    }
}
