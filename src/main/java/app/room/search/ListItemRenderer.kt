/*
 * Renders one row of a lazy list from a shared item list, choosing the layout from a fixed integer
 * kind. The list calls the four-argument invoke with its composer, and that call is forwarded
 * through invokeComposable to the composable render overload. Render reads the element at the
 * index and casts it to the type that kind expects, so every element must match that type or the
 * cast throws. The navigator is passed into each row's click action or callback.
 */
package app.room.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.login.invokeComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.cylara.ui.FeaturedRoomCard
import app.cylara.ui.FollowingClickAction
import app.cylara.ui.RoomOpenAction
import app.family.ClickAction
import app.feature.ScreenContent
import app.game.ui.gameCard
import app.login.composableAs
import app.moments.ui.AppUtils
import app.nav.AppNavigator
import app.notifications.AppUiComponents
import app.notifications.formatRelativeTime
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
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * As the lazy list calls an item's content (LazyListContent wraps the renderer in a composable lambda): the row in
     * the list's composer. A composable function type as the supertype gets no bridge the runtime can call.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = invokeComposable(composer) { invoke(scope, index) }

    /**
     * With the Compose compiler's added composer and changed parameters, this overload has the
     * same JVM parameter list as the override above, so it needs its own JVM name.
     */
    @JvmName("render")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws IndexOutOfBoundsException.
        val item = items[index]
        // The kind is fixed for the renderer, so every row takes the same branch. Any kind other
        // than 0 to 9 falls through to the else branch.
        when (kind) {
            0 -> {
                val dto = item as SearchRoomDto
                // A blank title falls back to the owner name. The subtitle adds the owner only
                // when it is not blank, and the viewer count only while live. For example, room 42
                // owned by A and live with 7 viewers gives "Oda ID 42 · A · 👁 7".
                AppUiComponents.SettingsItem(
                    dto.coverUrl,
                    dto.title.ifBlank { dto.ownerName },
                    "Oda ID ${dto.publicRoomId}${if (dto.ownerName.isNotBlank()) { " · " + dto.ownerName } else ""}${if (dto.live) { " · 👁 ${dto.viewerCount}" } else ""}",
                    SearchRoomAction(handler, dto, 0),
                    Modifier,
                    dto.live,
                    composableAs(FamilyChatState(dto, 0, handler))
                )
            }
            1 -> {
                val dto = item as SearchUserDto
                // The special-ID prefix appears only when specialId is non-null. The live flag is
                // set whenever liveRoomId is present.
                AppUiComponents.SettingsItem(
                    dto.avatarUrl,
                    dto.displayName,
                    "${dto.specialId?.let { "⭐ Özel ID " + it + " · " } ?: ""}ID ${dto.userId} · Lv ${dto.userLevel}${if (dto.isHost) { " · Yayıncı" } else ""}",
                    SearchUserAction(handler, dto, 0),
                    Modifier,
                    dto.liveRoomId != null,
                    composableAs(FamilyChatState(dto, 1, handler))
                )
            }
            2 -> {
                val dto = item as FollowRow
                // The host label and the relative follow time are joined with " · ". If both are
                // absent, the joined string is empty and ifBlank substitutes the default label.
                AppUiComponents.SettingsItem(
                    dto.avatar,
                    dto.name,
                    listOfNotNull(if (dto.isHost) { "Yayıncı" } else { null }, dto.since?.let { formatRelativeTime(it) + " takip etti" }).joinToString(" · ").ifBlank { "Kullanıcı" },
                    ActionDispatcher(handler, 2, dto),
                    Modifier,
                    dto.liveRoomId != null,
                    composableAs(FamilyChatState(dto, 3, handler))
                )
            }
            // The displayed rank is index + 1, so the first row shows 1. Taps go straight to
            // openUser.
            3 -> CpUiUtils.LeaderboardRow(index + 1, item as CpDto, handler::openUser)
            // Here, and in the next branch, the composer and a changed value of 0 are passed
            // explicitly.
            4 -> AppUtils.FamilyRow(item as FamilyDto, ClickAction(handler, 0, item), currentComposer, 0)
            5 -> AppUtils.FamilyMessageItem(item as FamilyMessageDto, { handler.openUser(it) }, currentComposer, 0)
            6 -> gameCard(item as GameDto, ClickAction(handler, 6, item))
            7 -> FeaturedRoomCard(item as RoomListItem, RoomOpenAction(handler, item, 2))
            // The same liveRoomId check drives the status text, the live flag and the
            // ScreenContent argument.
            8 -> {
                val dto = item as FollowingItem
                AppUiComponents.SettingsItem(
                    dto.avatarUrl,
                    dto.displayName,
                    if (dto.liveRoomId != null) "Şu an canlı yayında" else "Şu an yayında değil",
                    FollowingClickAction(dto, handler, 0),
                    Modifier,
                    dto.liveRoomId != null,
                    composableAs(ScreenContent(dto.liveRoomId != null, dto, handler, 1))
                )
            }
            // Kinds 7 and 9 and the else branch all render a RoomListItem card. They differ only
            // in the last integer given to RoomOpenAction: 2, 0 and 1.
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
