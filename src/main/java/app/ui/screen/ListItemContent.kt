/*
 * Supplies the content lambdas that a lazy list or a navigation host calls for each item. The
 * top-level function returns a header lambda that shows the query with the result count read from
 * a ListUiState. The class is a Function4 whose invoke picks one private composable by kind. The
 * three untyped fields items, callback and extra mean something different for each kind. For every
 * kind except 9, key is an index into items; for kind 9, scope and key are an AnimatedContentScope
 * and a NavBackStackEntry. A caller must pair each kind with matching field types, or the casts
 * throw ClassCastException.
 */
package app.ui.screen

import admin.DmMessageRow
import app.agency.AgencyViewModel
import app.agency.AgencyHostRemoveAction
import agency.HostRow
import analysis.PersonRow
import com.pelvalin.app.data.net.formatDuration
import analysis.formatMoney
import analysis.formatTime
import analysis.roleLabel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import coil.compose.AsyncImage
import com.pelvalin.app.data.net.AdminDmMesaj
import com.pelvalin.app.data.net.AgencyHostRow
import com.pelvalin.app.data.net.AnalizKisi
import com.pelvalin.app.data.net.BagSatiriDto
import com.pelvalin.app.data.net.BlockedItem
import com.pelvalin.app.data.net.CardDto
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.MomentVideoDto
import com.pelvalin.app.data.net.NokaMagazaDto
import com.pelvalin.app.data.net.NokaUrunDto
import com.pelvalin.app.data.net.OrgMemberDto
import com.pelvalin.app.data.net.PrizeDto
import com.pelvalin.app.data.net.RoomListItem
import app.avatar.UserAvatar as Avatar
import app.feature.formatGroupedNumber as formatCoins
import app.feature.formatCompactCount as formatCompact
import app.nav.AppNavigator
import prizes.PrizeRow
import app.game.ui.GameUiState
import app.game.ui.GameViewModel
import app.game.ui.prizeLabel
import app.room3.RoomUiState
import shop.ProductCard
import app.family.GiftCell
import app.family.MomentClickHandler
import app.navigation.ListUiState
import androidx.compose.foundation.lazy.LazyItemScope
import app.login.invokeComposable
import app.family.MomentFeedViewModel
import app.family.friendAccent as RelationColor
import app.family.friendshipLevels as RelationLabels
import app.palette.PaletteTheme
import app.notifications.ListRow

/**
 * The header of a short result list ([kind] 17, a list's LazyItemScope content): the query and how many results the
 * list's state holds.
 */
fun ListItemContent(kind: Int, state: MutableState<*>, query: String, onSelect: Function1<*, *>): (LazyItemScope, Composer, Int) -> Unit =
    { _, composer, _ ->
        invokeComposable(composer) {
            // Reading state.value inside the composable makes the header recompose when the list
            // state changes. The count is every item the state holds, so 3 items give 3. The value
            // must be a ListUiState or the cast throws.
            val results = (state.value as ListUiState).items.size
            Text("\u201c$query\u201d \u00b7 $results sonu\u00e7", Modifier.padding(horizontal = 16.dp), color = PaletteTheme.palette.muted, fontSize = 13.sp)
        }
    }

// Tür koduna göre bir liste satırını ya da gezinme girişinin içeriğini çizer.
class ListItemContent(
    val items: Any?,
    val callback: Any?,
    val extra: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Composer, Int, Unit> {

    /**
     * Fixes kind 7 and swaps the last two arguments, so navigator is stored in callback and
     * viewModel in extra. That is the order MomentItem reads them back.
     */
    constructor(moments: List<*>, viewModel: MomentFeedViewModel, navigator: AppNavigator) : this(moments, navigator, viewModel, 7)

    /**
     * Ignores its own changed flags and invokes the content with 0 as the changed mask.
     */
    override fun invoke(scope: Any?, key: Any?, composer: Composer, changed: Int) {
        // Any kind outside 0..10, including negative values, falls through to RoomItem.
        val content: @Composable () -> Unit = {
            when (kind) {
                // For these kinds key must be an Int index that is valid for items, or the list
                // lookup throws IndexOutOfBoundsException.
                0 -> BlockedRow(key as Int)
                1 -> AnalysisRow(key as Int)
                2 -> AdminDmRow(key as Int)
                3 -> OrgMemberRow(key as Int)
                4 -> AgencyHostItem(key as Int)
                5 -> BagRow(key as Int)
                6 -> GiftItem(key as Int)
                7 -> MomentItem(key as Int)
                8 -> PrizeItem(key as Int)
                // This is the only branch that uses scope. Here key is a back stack entry, not an
                // index.
                9 -> NavEntryContent(scope as AnimatedContentScope, key as NavBackStackEntry)
                10 -> ProductItem(key as Int)
                else -> RoomItem(key as Int)
            }
        }
        // Derlenmiş @Composable lambda, (Composer, Int) alan bir fonksiyondur.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun BlockedRow(index: Int) {
        // Expects items to be a list of BlockedItem, callback an AppNavigator and extra an
        // AppViewModel.
        val item = (items as List<*>)[index] as BlockedItem
        val navigator = callback as AppNavigator
        val viewModel = extra as AppViewModel
        ListRow(item.displayName, item.avatarUrl, "Engellendi", { navigator.openUser(item.userId) }, trailing = { UnblockButton(viewModel, item) })
    }

    @Composable
    private fun AnalysisRow(index: Int) {
        // callback is the tab key, which picks the subtitle and trailing text. extra is the click
        // handler that receives the person.
        val person = (items as List<*>)[index] as AnalizKisi
        val tab = callback as String
        @Suppress("UNCHECKED_CAST")
        val onPersonClick = extra as (AnalizKisi) -> Unit
        // Tabs "uye", "yeni" and "misafir" get no subtitle and false as the second argument. Any
        // unrecognised tab gets no subtitle and true. For "mikrofon", amount is narrowed to Int
        // before formatDuration, and the money tabs pass "0" when note is null.
        when (tab) {
            "mikrofon" -> PersonRow(
                person,
                false,
                "${person.count} kez oturdu",
                "\ud83c\udfa4 " + formatDuration(person.amount.toInt()),
                onClick = { onPersonClick(person) },
            )
            "hediye" -> PersonRow(person, true, "${person.count} hediye", onClick = { onPersonClick(person) })
            "kazanan" -> PersonRow(person, false, trailing = "\ud83e\ude99 " + formatCoins(person.amount), onClick = { onPersonClick(person) })
            "yukleme" -> PersonRow(
                person,
                true,
                "${person.count} y\u00fckleme \u00b7 " + formatMoney(person.note ?: "0") + " \u00b7 son " + formatTime(person.at),
                onClick = { onPersonClick(person) },
            )
            "iade" -> PersonRow(
                person,
                true,
                "${person.count} iade \u00b7 " + formatMoney(person.note ?: "0") + " \u00b7 son " + formatTime(person.at),
                onClick = { onPersonClick(person) },
            )
            "aktif" -> PersonRow(person, false, "Son g\u00f6r\u00fclme " + formatTime(person.at), onClick = { onPersonClick(person) })
            "cikis" -> {
                // The exit time from at2 comes first. The entry time from at is appended only when
                // at is non-null; otherwise the suffix is empty.
                val entered = person.at?.let { " \u00b7 Giri\u015f " + formatTime(it) } ?: ""
                PersonRow(person, false, "\u00c7\u0131k\u0131\u015f " + formatTime(person.at2) + entered, onClick = { onPersonClick(person) })
            }
            "giris" -> {
                // Mirrors the exit tab: the at time leads, and the at2 time is appended only when
                // present.
                val left = person.at2?.let { " \u00b7 \u00c7\u0131k\u0131\u015f " + formatTime(it) } ?: ""
                PersonRow(person, false, "Giri\u015f " + formatTime(person.at) + left, onClick = { onPersonClick(person) })
            }
            "uye", "yeni", "misafir" -> PersonRow(person, false, onClick = { onPersonClick(person) })
            else -> PersonRow(person, true, onClick = { onPersonClick(person) })
        }
    }

    @Composable
    private fun AdminDmRow(index: Int) {
        val message = (items as List<*>)[index] as AdminDmMesaj
        // callback maps sender ids to display names. A sender missing from the map shows as "#"
        // plus the id, so id 42 shows as "#42".
        val senderName = (callback as LinkedHashMap<*, *>)[message.senderId] as String?
        val name = senderName ?: "#${message.senderId}"
        // İlk gönderen vurgu rengiyle, diğerleri mavi gösterilir.
        val color = if ((extra as ArrayList<*>).indexOf(message.senderId) == 0) PaletteTheme.accentColor else Color(0xFF3FA9F5)
        // The color rule depends on position in the extra list. indexOf returns 0 only for the
        // first entry and -1 for a sender that is not listed, so unlisted senders also get blue.
        DmMessageRow(message, name, color)
    }

    @Composable
    private fun OrgMemberRow(index: Int) {
        // callback is a shared state that this row writes on click, and extra is the org type
        // passed to roleLabel.
        val member = (items as List<*>)[index] as OrgMemberDto
        @Suppress("UNCHECKED_CAST")
        val selectedMember = callback as MutableState<OrgMemberDto?>
        val orgType = extra as String
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(PaletteTheme.palette.surface)
                .clickable { selectedMember.value = member }.padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box {
                Avatar(member.avatarUrl, member.displayName, 42.dp)
                // A small green dot in the avatar's bottom-end corner marks online members.
                if (member.online) {
                    Box(Modifier.align(Alignment.BottomEnd).size(12.dp).clip(CircleShape).background(Color(0xFF22C55E)))
                }
            }
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(member.displayName, color = PaletteTheme.palette.text, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                val role = roleLabel(orgType, member.role)
                // The mute marker shows whenever chatMutedUntil is non-null. The timestamp itself
                // is not compared with the current time.
                val muted = if (member.chatMutedUntil != null) " \u00b7 \ud83d\udd07" else ""
                Text("$role \u00b7 ID ${member.publicUid}$muted", color = PaletteTheme.palette.muted, fontSize = 12.sp)
            }
            Column(horizontalAlignment = Alignment.End) {
                // Sent and received gift counts are shortened with formatCompact, sent in gold and
                // received in the accent color.
                Text("\ud83c\udf81 " + formatCompact(member.giftsSent), color = PaletteTheme.palette.gold, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                Text("\ud83d\udc8e " + formatCompact(member.giftsReceived), color = PaletteTheme.accentColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }

    @Composable
    private fun AgencyHostItem(index: Int) {
        // Expects AgencyHostRow items, an AppNavigator in callback and an AgencyViewModel in
        // extra.
        val row = (items as List<*>)[index] as AgencyHostRow
        val navigator = callback as AppNavigator
        val viewModel = extra as AgencyViewModel
        // Oda kimliği yalnızca sunucu yayındayken kullanılır.
        val liveRoomId = if (row.presence == "live") row.liveRoomId else null
        // remember is keyed on both liveRoomId and row, so the remove action is rebuilt whenever
        // either changes. A stale room id or row is never captured.
        HostRow(
            row,
            remember(liveRoomId, row) { AgencyHostRemoveAction(liveRoomId, navigator, viewModel, row) } as () -> Unit,
            { viewModel.showHostDetails(row) },
        )
    }

    @Composable
    private fun BagRow(index: Int) {
        // callback closes the surrounding sheet, and extra handles the chosen entry.
        val entry = (items as List<*>)[index] as BagSatiriDto
        @Suppress("UNCHECKED_CAST")
        val onClose = callback as () -> Unit
        @Suppress("UNCHECKED_CAST")
        val onSelect = extra as (BagSatiriDto) -> Unit
        // On click, onClose runs before onSelect, so the sheet is dismissed before the selection
        // is handled.
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(PaletteTheme.palette.surfaceHigh)
                .clickable { onClose(); onSelect(entry) }.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Avatar(entry.avatarUrl, entry.displayName, 38.dp)
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    entry.displayName,
                    color = PaletteTheme.palette.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge,
                )
                Row {
                    // When the level has no entry in the relation labels, a fixed fallback label
                    // is shown.
                    val relation = RelationLabels.getOrElse(entry.level) { "Karde\u015f" }
                    Text(relation, color = RelationColor, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelSmall)
                    if (entry.fading) {
                        Spacer(Modifier.width(6.dp))
                        Text("zay\u0131fl\u0131yor", color = PaletteTheme.danger, style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
            // The heart symbol changes with fading, matching the warning label shown beside the
            // relation.
            val heart = if (entry.fading) "\ud83d\udc94 " else "\ud83d\udc9e "
            // A level of 3 adds " / 3" after the points. A null level adds nothing, so only the
            // points show.
            val level = entry.level?.let { " / $it" } ?: ""
            Text(heart + entry.points + level, color = PaletteTheme.palette.muted, style = MaterialTheme.typography.labelMedium)
        }
    }

    @Composable
    private fun GiftItem(index: Int) {
        val gift = (items as List<*>)[index] as GiftDto
        // callback is the currently selected gift and may be null. extra is the state that a click
        // overwrites.
        val selected = callback as GiftDto?
        @Suppress("UNCHECKED_CAST")
        val selection = extra as MutableState<GiftDto?>
        // Selection compares ids rather than object identity. With no current selection, no cell
        // is highlighted.
        GiftCell(gift, selected != null && gift.id == selected.id, { selection.value = gift })
    }

    @Composable
    private fun MomentItem(index: Int) {
        // Built through the secondary constructor, so callback holds the navigator and extra holds
        // the feed view model.
        val moment = (items as List<*>)[index] as MomentDto
        val navigator = callback as AppNavigator
        val viewModel = extra as MomentFeedViewModel
        Box(
            Modifier.width(42.dp).height(56.dp).clip(RoundedCornerShape(10.dp)).background(PaletteTheme.palette.surfaceHigh)
                .clickable { MomentClickHandler(viewModel, navigator)(moment) },
        ) {
            val author: CardDto = moment.author
            // The preview URL is used when present, otherwise the full image URL. The image is
            // cropped to fill the 42 by 56 dp tile.
            AsyncImage(
                model = moment.previewUrl ?: moment.imageUrl,
                contentDescription = author.displayName,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            if (moment.locked) {
                Text("\ud83d\udd12", Modifier.align(Alignment.Center), fontSize = 13.sp)
            }
            val video: MomentVideoDto? = moment.video
            // The play marker needs a video that has not failed and has a URL. The lock and play
            // markers are both drawn at the centre.
            if (video != null && !video.failed && video.url != null) {
                Text("\u25b6", Modifier.align(Alignment.Center), color = Color.White, fontSize = 12.sp)
            }
            Box(Modifier.align(Alignment.BottomEnd).padding(2.dp)) {
                Avatar(author.avatarUrl, author.displayName, 14.dp)
            }
        }
    }

    @Composable
    private fun PrizeItem(index: Int) {
        // items must be an ArrayList here, not just any List, or the cast throws. The selection
        // check compares prize.id with state.option.
        val prize = (items as ArrayList<*>)[index] as PrizeDto
        val state = callback as GameUiState
        val viewModel = extra as GameViewModel
        // The row counts as selected when its id equals the option held in the UI state.
        PrizeRow(prizeLabel(prize), state.option == prize.id, { viewModel.pick(prize.id) })
    }

    @Composable
    private fun NavEntryContent(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // items is the SaveableStateHolder that keeps each entry's saved state. callback tells
        // whether a predictive back gesture is running, and extra holds the visible back stack
        // entries.
        val stateHolder = items as SaveableStateHolder
        @Suppress("UNCHECKED_CAST")
        val inPredictiveBack = callback as MutableState<Boolean>
        @Suppress("UNCHECKED_CAST")
        val visibleEntries = extra as State<List<NavBackStackEntry>>
        // Geri hareketi sürmüyorsa görünür girişlerden eşleşen sonuncusu kullanılır.
        val current = if (!inPredictiveBack.value) visibleEntries.value.lastOrNull { entry == it } else entry
        // When no gesture is running and the entry is no longer among the visible entries, nothing
        // is drawn for it.
        if (current != null) {
            // Provides the entry's lifecycle, view model store and saved state owners through the
            // state holder before drawing the destination.
            current.LocalOwnersProvider(stateHolder) { DestinationContent(scope, current) }
        }
    }

    @Composable
    private fun ProductItem(index: Int) {
        val product = (items as ArrayList<*>)[index] as NokaUrunDto
        // Like PrizeItem, items must be an ArrayList. Clicking stores the product in the selection
        // state held in extra.
        val store = callback as NokaMagazaDto
        @Suppress("UNCHECKED_CAST")
        val selectedProduct = extra as MutableState<NokaUrunDto?>
        ProductCard(product, store, { selectedProduct.value = product })
    }

    @Composable
    private fun RoomItem(index: Int) {
        val room = (items as List<*>)[index] as RoomListItem
        @Suppress("UNCHECKED_CAST")
        val onOpen = callback as (RoomListItem) -> Unit
        val viewModel = extra as RoomUiState
        // Başlık boşsa oda türüne göre varsayılan ad gösterilir.
        val title = if (room.title.isBlank()) {
            // isBlank also treats a whitespace-only title as empty. Only the "audio_room" kind
            // gets the first default name; every other kind gets the second.
            if (room.kind == "audio_room") "Sesli oda" else "Canl\u0131 yay\u0131n"
        } else {
            room.title
        }
        // viewerCount is widened to Long for formatCompact. The subtitle joins the title and the
        // shortened viewer count.
        val subtitle = title + " \u00b7 " + formatCompact(room.viewerCount.toLong()) + " izleyici"
        // The row's own click is a no-op. Opening the room happens only through the trailing
        // actions, which receive onOpen, the room and the RoomUiState from extra.
        ListRow(room.ownerName, room.ownerAvatar, subtitle, {}, emphasized = true, trailing = { RoomRowActions(onOpen, room, viewModel) })
    }
}
