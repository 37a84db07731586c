/*
 * Fills a lazy list with search results: each room and user becomes a keyed item drawn by the
 * private searchRow, and a tap on it goes to a SearchRoomAction or SearchUserAction built with the
 * navigator. The headings are SectionTitleItem functions called directly with the current
 * composer. Rooms and users differ only in the title, subtitle and live flag they hand to
 * searchRow.
 */
package app.room.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.feature.LiveIndicator
import app.feature.UserAvatar
import app.nav.AppNavigator
import app.palette.PaletteTheme

/**
 * The search results: rooms under their heading, then users. The users heading appears only when
 * rooms are listed too; with no rooms the user rows follow with no heading.
 */
fun LazyListScope.searchResultItems(state: SearchState, actions: AppNavigator) {
    if (state.rooms.isNotEmpty()) {
        item("rooms-title") { SectionTitleItem.rooms(this, currentComposer, 6) }
        // The prefixed keys keep a room and a user with the same id apart, since item keys must be
        // unique across the list. For example, publicRoomId 9 with a blank owner that is not live
        // gives the subtitle "Oda ID 9".
        items(state.rooms, key = { "room-${it.id}" }) { dto ->
            // The title falls back to ownerName for unnamed rooms; the viewer count only while live.
            searchRow(
                dto.coverUrl,
                dto.title.ifBlank { dto.ownerName },
                "Oda ID ${dto.publicRoomId}" + (if (dto.ownerName.isNotBlank()) " · " + dto.ownerName else "") +
                    (if (dto.live) " · 👁 ${dto.viewerCount}" else ""),
                dto.live,
                SearchRoomAction(actions, dto, 0)::invoke,
            )
        }
        if (state.results.isNotEmpty()) item("users-title") { SectionTitleItem.users(this, currentComposer, 6) }
    }
    // For example, specialId 777, userId 12, level 3 and a host give "⭐ Özel ID 777 · ID 12 · Lv 3
    // · Yayıncı". The row counts as live when liveRoomId is set.
    items(state.results, key = { "user-${it.userId}" }) { dto ->
        searchRow(
            dto.avatarUrl,
            dto.displayName,
            (dto.specialId?.let { "⭐ Özel ID $it · " } ?: "") + "ID ${dto.userId} · Lv ${dto.userLevel}" + (if (dto.isHost) " · Yayıncı" else ""),
            dto.liveRoomId != null,
            SearchUserAction(actions, dto, 0)::invoke,
        )
    }
}

@Composable
private fun searchRow(imageUrl: String?, title: String, subtitle: String, live: Boolean, onClick: () -> Any?) {
    // Clip comes before background so the fill is rounded, and clickable comes before padding so
    // the padded area is tappable too.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(PaletteTheme.palette.surface)
            .clickable { onClick() }.padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        UserAvatar(imageUrl, title, 44f)
        Spacer(Modifier.width(10.dp))
        // The weighted column takes the width left over by the avatar and the indicator, so long
        // texts are cut with an ellipsis rather than pushing the indicator off.
        Column(Modifier.weight(1f)) {
            Text(title, color = PaletteTheme.text, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(subtitle, color = PaletteTheme.secondaryTextColor, style = MaterialTheme.typography.labelSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        if (live) LiveIndicator()
    }
}
