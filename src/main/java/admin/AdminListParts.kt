package admin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.formatGroupedNumber
import app.login.invokeComposable
import app.nav.AppNavigator
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.AnalizYetki
import com.pelvalin.app.data.net.BotDispatchDto
import com.pelvalin.app.data.net.FamilyChatMessageDto
import com.pelvalin.app.data.net.ModHedefDto
import com.pelvalin.app.data.net.ModIslemDto
import com.pelvalin.app.data.net.OrgMemberDto
import com.pelvalin.app.data.net.RoomRankItemDto
import app.family.ChatMessageSelection
import app.family.FamilyChatMessageContent
import app.family.FamilyChatState

// The lists' pieces that app.social.LazyListContent calls from this package, written from its calls.

/** A row's key, by what the row holds: a record's own id where it has one, else the record as text. */
fun rowKey(item: Any?): Any = when (item) {
    is ModIslemDto -> "islem:" + item.id
    is ModHedefDto -> "hedef:" + item.userId
    is OrgMemberDto -> "uye:" + item.userId
    is BotDispatchDto -> "bot:" + item.id
    is AnalizYetki -> "yetki:" + item.actorId + ":" + item.action
    is RoomRankItemDto -> "oda:" + item.roomId
    else -> item.toString()
}

/** A row's title and note, by what it holds (the admin lists' rows). */
fun rowText(item: Any?): Pair<String, String?> = when (item) {
    is ModIslemDto -> actionTitle(item.action) to listOfNotNull(item.targetName, item.reason, item.createdAt.take(16)).joinToString(" · ")
    is ModHedefDto -> (item.displayName ?: "#${item.userId}") to "${formatCount(item.count)} işlem · ${item.lastAt.take(16)}"
    is OrgMemberDto -> item.displayName to "${item.role} · 🎁 ${formatCount(item.giftsReceived)}"
    is BotDispatchDto -> item.title to "${item.ownerName} · ${item.count} bot, ${item.seated} koltukta"
    is AnalizYetki -> item.actorName to "${actionTitle(item.action)} · ${formatCount(item.count)} kez"
    is RoomRankItemDto -> "${item.rank}. ${item.title}" to "${item.ownerName} · ${formatGroupedNumber(item.diamonds)} 💎"
    else -> item.toString() to null
}

/** One plain row: [item]'s title and note; a tap runs [onClick] when given. */
@Composable
fun PlainRow(item: Any?, onClick: (() -> Unit)?) {
    val (title, note) = rowText(item)
    Column(Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title, color = PaletteTheme.palette.text, maxLines = 1)
        note?.let { Text(it, color = PaletteTheme.palette.muted, fontSize = 12.sp, maxLines = 1) }
    }
}

/** A one-line notice across the list (its empty and missing states). */
@Composable
fun ListNotice(text: String) {
    Text(text, Modifier.fillMaxWidth().padding(24.dp), color = PaletteTheme.palette.muted)
}

/** A row key by [selector] of [items]' entry at the index. */
class ItemKeyAt(private val selector: (Any?) -> Any, private val items: List<*>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])
}

/** The lists' content type at an index: one type, none named. */
class ItemContentTypeAt(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** The admin lists' row key (bots, entries, moderator actions and targets). */
class ItemKeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = rowKey(item)
}

/** The member and earning lists' row key. */
class EntryKeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = rowKey(item)
}

/** A row of [items] that hands its entry to [onClick]. */
class ClickableItemContent(private val items: List<*>, private val onClick: (Any?) -> Unit, private val kind: Int) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = invokeComposable(composer) {
        val item = items[index]
        PlainRow(item) { onClick(item) }
    }
}

/** An entry of an admin list (kind 3): tapped, it goes to [onClick]. */
class AdminItemContent(
    private val items: List<*>,
    private val onClick: (Any?) -> Unit,
    private val actions: AdminActions,
    private val listState: MutableState<*>,
    private val dialogState: MutableState<*>,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = invokeComposable(composer) {
        val item = items[index]
        PlainRow(item) { onClick(item) }
    }
}

/** A bot dispatch of the bot list (kind 5): its room and counts. */
class BotItemContent(private val items: List<*>, private val state: MutableState<*>, private val kind: Int) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = invokeComposable(composer) {
        PlainRow(items[index], null)
    }
}

/** The row under the list while an entry is chosen (kind 7): which one. */
class SelectionContent(private val selectedId: Long, private val state: MutableState<*>) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        ListNotice("Seçili kayıt: #$selectedId")
    }
}

/** The attachments' first item (kind 14): "+ Ekle" opens the picker that [pickerState] shows. */
class AddItemContent(private val pickerState: MutableState<*>, private val textState: MutableState<*>, private val kind: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        TextButton(onClick = { (pickerState as MutableState<Any?>).value = true }) { Text("+ Ekle") }
    }
}

/**
 * A family chat message (kind 9; its rows come newest first): the message at [rows]' position, mine at the right, a
 * little gap above where a new group starts ([startsGroup]); a tap on it opens the sender's profile, a long press
 * opens its sheet ([selected]).
 */
class ChatItemContent(
    private val rows: List<Int>,
    private val messages: List<FamilyChatMessageDto>,
    private val startsGroup: List<Boolean>,
    private val navigator: AppNavigator,
    private val chatState: MutableState<FamilyChatState>,
    private val selected: MutableState<*>,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = invokeComposable(composer) {
        val position = rows[index]
        val message = messages[position]
        val sheet = selected as MutableState<FamilyChatMessageDto?>
        Box(Modifier.padding(top = if (startsGroup[position]) 8.dp else 0.dp)) {
            // The first commit's row (FamilyChatMessageContent over ScreenHost.ChatMessage); its long press is the first
            // commit's ChatMessageSelection, which clears its first state before it selects: the chat has no other
            // target to clear, so it is handed the sheet's own state.
            FamilyChatMessageContent(
                message,
                message.sender.userId == chatState.value.myId,
                sheet.value?.id == message.id,
                { navigator.openUser(message.sender.userId) },
                ChatMessageSelection(message, sheet, sheet, 0),
                0,
                0,
            ).invoke(currentComposer, 0)
        }
    }
}

/** The analysis tabs' empty notices. */
object AnalysisItems {
    @JvmField val emptyPermissions: @Composable LazyItemScope.() -> Unit = { ListNotice("Yetki kullanımı yok") }
    @JvmField val emptyOthers: @Composable LazyItemScope.() -> Unit = { ListNotice("Kayıt yok") }
}

/** The admin lists' loading and empty notices. */
object AdminItems {
    @JvmField val loading: @Composable LazyItemScope.() -> Unit = {
        Row(Modifier.fillMaxWidth().padding(24.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center) { CircularProgressIndicator() }
    }
    @JvmField val empty: @Composable LazyItemScope.() -> Unit = { ListNotice("Kayıt yok") }
    @JvmField val detailMissing: @Composable LazyItemScope.() -> Unit = { ListNotice("Ayrıntı yüklenmedi") }
    @JvmField val primaryEmpty: @Composable LazyItemScope.() -> Unit = { ListNotice("İşlem yok") }
    @JvmField val secondaryEmpty: @Composable LazyItemScope.() -> Unit = { ListNotice("Hedef yok") }
}
