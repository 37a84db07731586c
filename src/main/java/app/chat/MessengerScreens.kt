/*
 * Builds the messenger contacts screen, its shared widgets and the theme data those widgets read.
 * MessengerContent loads a MessengerDto once through loadMessenger and splits its friends,
 * following and followers into collapsible groups, plus a deduplicated group of offline contacts.
 * Tapping a contact goes through openChatOnce, and the status chip opens ModalPanel, whose saved
 * text is handed to sendMessageAndUpdate. Open groups, the dialog flag and the in-progress flag
 * live in Compose state inside MessengerContent. Row, header and avatar composables all draw from
 * the current theme colors and brushes.
 */
@file:JvmName("MessengerScreens")

package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.login.invokeComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.pelvalin.app.AppState
import com.pelvalin.app.R
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MessengerDto
import com.pelvalin.app.data.net.MessengerKisiDto
import app.feature.UserAvatar
import app.feature.pickGradient
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.nav.AppNavigator
import app.resources.Translations

/**
 * Four presets, each built from a display name, a run of ARGB color constants, a boolean flag, and
 * three more colors. AppAlertHost lists them by name in this order.
 */
@JvmField
val themes = listOf(
    ThemePreset("Mor-Pembe Neon", 0xFF2A0B4F, 0xFF6A1B9A, 0xFFC2185B, 0xFF1B0B36, 0xFF2B0F52, 0xFFE040FB, 0xFFFF3DA5, 0xFFFF7AD9, true, 0xFF2A1352, 0xFFFFFFFF, 0xFFC7B4EA),
    ThemePreset("Koyu Lacivert", 0xFF061536, 0xFF0D2C6B, 0xFF1565C0, 0xFF06132E, 0xFF0B1D45, 0xFF2F8CFF, 0xFF00B0FF, 0xFF6FC3FF, true, 0xFF0F2452, 0xFFFFFFFF, 0xFFA9C2E8),
    ThemePreset("Mor-Altın", 0xFF26102F, 0xFF4A1F3A, 0xFF8A5A00, 0xFF1C0D24, 0xFF2A1428, 0xFFFFB300, 0xFFFFC107, 0xFFFFD36A, true, 0xFF34192E, 0xFFFFFFFF, 0xFFE5CFA6),
    ThemePreset("Açık Pastel", 0xFFB9A8F5, 0xFF8E7CF0, 0xFF6F86F7, 0xFFF6F2FF, 0xFFE8E2FF, 0xFFB9A8F5, 0xFF7C4DFF, 0xFF4B3BB8, false, 0xFFFFFFFF, 0xFF1B2A4A, 0xFF6A7691)
)

/**
 * Indexed by backgroundIndex in withThemeBackground. An index outside 0..3 gives no image, and the
 * screen falls back to the plain gradient.
 */
val backgroundResIds = listOf(R.drawable.tm_zemin_1, R.drawable.tm_zemin_2, R.drawable.tm_zemin_3, R.drawable.tm_zemin_4)

/**
 * Maps a status key to its display label. The null key is the default entry, so a contact with no
 * status reads "Çevrimiçi". statusLabel searches this list by key.
 */
val statusOptions = listOf<Pair<String?, String>>(
    Pair(null, "Çevrimiçi"),
    Pair("mesgul", "Meşgul"),
    Pair("yorgun", "Yorgun"),
    Pair("sikiliyor", "Sıkılıyor")
)

@Composable
fun MessengerContent(state: AppState, actions: AppNavigator, tabIndex: Int, onSelect: (Int) -> Unit, onSohbetler: () -> Unit) {
    val unreadCount = state.unreadCount.collectAsState()
    val scope = rememberCoroutineScope()
    // Null until the first successful load. After that it keeps the last loaded DTO, because
    // loadMessenger never clears it on failure.
    val messenger = remember { mutableStateOf<MessengerDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Despite its name, this flag only controls whether the status dialog is shown.
    var loading by remember { mutableStateOf(false) }
    // Shared with every ContactRow tap through openChatOnce, so only one chat open can be in
    // flight at a time.
    val opening = remember { mutableStateOf(false) }
    // Holds the keys of expanded groups: 'a', 'b' and 'c' for the three contact lists and 'd' for
    // the offline group. It starts empty, so every group begins collapsed.
    val expandedGroups = rememberSaveable { mutableStateOf(setOf<Char>()) }
    // Keyed on Unit, so the load runs once when this composable enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        loadMessenger(state, messenger, error)
    }
    // The status dialog is composed only while this flag is true. Saving closes it and sends the
    // entered text, which the list then shows.
    if (loading) {
        // The dialog is seeded with the current status text, or an empty string when nothing has
        // loaded yet.
        ModalPanel(messenger.value?.text ?: "", onDismiss = { loading = false }) { text ->
            loading = false
            scope.launch { sendMessageAndUpdate(state, text, messenger, error) }
        }
    }
    val value = messenger.value
    val friends = value?.friends ?: emptyList()
    val follows = value?.following ?: emptyList()
    val followers = value?.followers ?: emptyList()
    val groups = listOf(
        Triple('a', "Arkadaşlar", friends),
        Triple('b', "Takip ettiklerim", follows),
        Triple('c', "Takipçilerim", followers)
    )

    val allContacts = groups.flatMap { it.third }
    // Collects offline contacts from all three lists and keeps one per userId. A user who is
    // offline and both a friend and a follower appears once here. They still stay in both of their
    // own groups.
    val unique = allContacts.filter { it.presence == "offline" }.distinctBy { it.userId }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 16.dp)
    ) {
        item {
            // Tab 1 is routed to onSohbetler rather than onSelect. Every other index goes to
            // onSelect.
            MessengerTabs(tabIndex, unreadCount.value) { index ->
                if (index == 1) onSohbetler() else onSelect(index)
            }
        }
        item {
            // A blank or missing status text falls back to statusLabel(null). No count is passed,
            // so the chip never shows a badge.
            CountBadgeTab(value?.text?.takeIf { it.isNotBlank() } ?: statusLabel(null)) { loading = true }
        }
        error.value?.let { message ->
            item { Text(message, Modifier.padding(12.dp), color = secondaryTextColor, fontSize = 13.sp) }
        }
        groups.forEach { (key, title, contacts) ->
            val open = key in expandedGroups.value
            item {
                // The header shows the full group size even while the group is collapsed, for
                // example "Arkadaşlar (5)".
                CollapsibleHeader("$title (${contacts.size})", open) {
                    // Builds a new set rather than changing the old one. The state only notices a
                    // change through assignment.
                    expandedGroups.value = if (open) expandedGroups.value - key else expandedGroups.value + key
                }
            }
            if (open) {
                // A collapsed group adds no items at all, so closed groups cost no rows in the
                // list.
                items(contacts) { contact ->
                    ContactRow(contact) { openChatOnce(scope, opening, state, { onSelect(1) }, error, contact) }
                }
            }
        }
        // The offline header is left out entirely when no contact is offline, unlike the three
        // fixed groups, which always show a header.
        if (unique.isNotEmpty()) {
            val open = 'd' in expandedGroups.value
            item {
                // Only the word "Çevrimdışı" goes through Translations here. The three group
                // titles above are shown as written.
                CollapsibleHeader("${Translations.translate("Çevrimdışı")} (${unique.size})", open) {
                    expandedGroups.value = if (open) expandedGroups.value - 'd' else expandedGroups.value + 'd'
                }
            }
            if (open) {
                items(unique) { contact ->
                    ContactRow(contact) { openChatOnce(scope, opening, state, { onSelect(1) }, error, contact) }
                }
            }
        }
    }
}

@Composable
fun LegendList(data: List<ActionSheetItem>) {
    // Draws a horizontal strip of round action buttons over the panel brush, with a one-pixel
    // border line underneath.
    Column(
        modifier = Modifier.fillMaxWidth().background(panelBrush)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            data.forEach { item ->
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(enabled = item.enabled, onClick = item.onClick)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Disabled entries are drawn with a grey gradient
                    val colors = if (item.enabled) item.colors else listOf(Color(0xFFE0E4EC), Color(0xFFAEB6C6))
                    Box(
                        modifier = Modifier
                            .size(36.dp)
                            .shadow(2.dp, CircleShape)
                            .clip(CircleShape)
                            .background(Brush.verticalGradient(colors))
                            .border(1.5.dp, Color.White, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(item.icon, fontSize = 17.sp)
                    }
                    Spacer(Modifier.height(2.dp))
                    Text(item.label, color = textColor, fontSize = 11.sp, maxLines = 1)
                }
            }
        }
        Box(Modifier.fillMaxWidth().height(1.dp).background(borderColor))
    }
}

@Composable
fun MessengerTabs(selected: Int, unreadCount: Int, onSec: (Int) -> Unit) {
    val tabs = listOf("Kişiler", "Sohbetler")
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 6.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        tabs.forEachIndexed { index, label ->
            val active = selected == index
            // Only the top corners are rounded, which gives each tab a tab-like shape.
            val shape = RoundedCornerShape(topStart = 9.dp, topEnd = 9.dp)
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clip(shape)
                    .background(if (active) selectedBrush else panelBrush)
                    .border(1.dp, if (active) Color(currentTheme.secondary) else borderColor, shape)
                    .clickable { onSec(index) }
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    label,
                    color = if (active) textColor else secondaryTextColor,
                    fontSize = 14.sp,
                    fontWeight = if (active) FontWeight.Bold else FontWeight.Normal
                )
                // Unread badge only on the chats tab
                if (index == 1 && unreadCount > 0) {
                    Spacer(Modifier.width(6.dp))
                    Text(
                        if (unreadCount > 99) "99+" else unreadCount.toString(),
                        Modifier.clip(RoundedCornerShape(9.dp)).background(Color(0xFFE53935)).padding(horizontal = 6.dp, vertical = 1.dp),
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * Returns a new modifier chain on each call. Callers append clickable and padding after the
 * background, so the tap area covers the padded content.
 */
fun cardModifier(): Modifier = Modifier
    .fillMaxWidth()
    .padding(horizontal = 8.dp)
    .background(cardColor)

@Composable
fun SectionHeaderRow(
    title: String,
    onBack: (() -> Unit)? = null,
    statusBarPadding: Boolean,
    trailing: @Composable RowScope.() -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(headerBrush)
            .then(if (statusBarPadding) Modifier.statusBarsPadding() else Modifier)
            .heightIn(min = 46.dp)
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without a back action, a fixed spacer keeps the icon and title from touching the edge.
        if (onBack != null) {
            IconButton(onClick = onBack) { Text("←", color = Color.White, fontSize = 20.sp) }
        } else {
            Spacer(Modifier.width(12.dp))
        }
        Text("💬", fontSize = 16.sp)
        Spacer(Modifier.width(6.dp))
        Text(
            title,
            Modifier.weight(1f),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Extra actions, such as AppAlertHost's menu button, sit after the title. The title takes
        // all remaining width, so they stay pinned to the end.
        trailing()
    }
}

@Composable
fun ContactRow(dto: MessengerKisiDto, onClick: () -> Unit) {
    Row(
        modifier = cardModifier().clickable(onClick = onClick).padding(start = 12.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Either signal counts as online. A contact with presence "in_room" and online true is
        // styled as online.
        val online = dto.presence == "online" || dto.online == true
        UserAvatar(dto.avatarUrl, dto.displayName, 34f, selected = false)
        Spacer(Modifier.width(8.dp))
        Box(
            Modifier
                .size(9.dp)
                .clip(CircleShape)
                .background(Color(if (online) 0xFF2ECC40 else if (dto.presence == "offline") 0xFFE53935 else 0xFFFF9800))
        )
        Spacer(Modifier.width(8.dp))
        val onlineColor = Color(if (currentTheme.isDark) 0xFF5BE37A else 0xFF1B8A3A)
        Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            Text(
                dto.displayName,
                Modifier.weight(1f, fill = false),
                color = if (online) onlineColor else mutedTextColor,
                fontSize = 14.sp,
                fontWeight = if (online) FontWeight.SemiBold else FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.width(5.dp))
            // The mood label is added only when the online flag is true. For example, "in_room"
            // with online true and status "mesgul" gives "(Meşgul, Odada)" after translation,
            // while online false gives just "(Odada)".
            val mood = if (dto.online == true) Translations.translate(statusLabel(dto.status)) else null
            val label = when (dto.presence) {
                "in_room" -> listOfNotNull(mood, Translations.translate("Odada")).joinToString(", ")
                "live" -> listOfNotNull(mood, Translations.translate("Yayında")).joinToString(", ")
                "offline" -> Translations.translate("Çevrimdışı")
                else -> Translations.translate(statusLabel(dto.status))
            }
            Text(
                "($label)",
                color = if (online) onlineColor else if (dto.presence == "offline") secondaryTextColor else textColor,
                fontSize = 12.sp,
                maxLines = 1
            )
            val statusMessage = dto.text
            // A blank status message adds nothing, so the dash separator only appears when there
            // is text.
            if (!statusMessage.isNullOrBlank()) {
                Text(
                    " — " + statusMessage,
                    Modifier.weight(1f, fill = false),
                    color = secondaryTextColor,
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        Text("›", color = Color(currentTheme.secondary), fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun CollapsibleHeader(title: String, expanded: Boolean, onClick: () -> Unit) {
    Row(
        modifier = cardModifier().clickable(onClick = onClick).padding(start = 10.dp, top = 9.dp, end = 10.dp, bottom = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val shape = RoundedCornerShape(3.dp)
        Box(
            modifier = Modifier.size(16.dp).clip(shape).background(toggleBrush).border(1.dp, borderColor, shape),
            contentAlignment = Alignment.Center
        ) {
            Text(if (expanded) "−" else "+", color = textColor, fontSize = 12.sp, fontWeight = FontWeight.Bold, lineHeight = 12.sp)
        }
        Spacer(Modifier.width(8.dp))
        Text(title, color = textColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * InitialsAvatar for Java (ButtonContent, its restart lambda): the size as the Dp's float, the $default mask's bits 3, 4
 * and 6 leaving modifier, showName and onClick at their defaults.
 */
fun InitialsAvatar(
    url: String?, name: String, size: Float, modifier: Modifier?, showName: Boolean, status: String?, onClick: (() -> Unit)?,
    composer: Composer, changed: Int, defaults: Int,
) = invokeComposable(composer) {
    // Bit 8 drops modifier, bit 16 forces showName to false, and bit 64 drops onClick. For
    // example, defaults = 72 gives the plain Modifier, passes showName through and passes no click
    // handler. A null modifier also falls back to the plain Modifier.
    InitialsAvatar(
        url, name, size.dp, if (defaults and 8 == 0 && modifier != null) modifier else Modifier, defaults and 16 == 0 && showName, status,
        if (defaults and 64 == 0) onClick else null,
    )
}

@Composable
fun InitialsAvatar(
    url: String?,
    name: String,
    size: Dp,
    modifier: Modifier = Modifier,
    showName: Boolean = false,
    status: String?,
    onClick: (() -> Unit)? = null
) {
    val shape = RoundedCornerShape(12.dp)
    // Frame gradient depends on the presence status
    val ringColors = when (status) {
        null -> null
        "live", "in_room" -> listOf(Color(0xFFFFE1A6), Color(0xFFE89A12), Color(0xFFF6BE55))
        "offline" -> listOf(Color(0xFFFFB3B3), Color(0xFFD83A3A), Color(0xFFF07A7A))
        else -> listOf(Color(0xFFC9F5B0), Color(0xFF55B82E), Color(0xFF93DB6C))
    }
    Column(
        modifier = modifier
            .width(size)
            .shadow(3.dp, shape)
            .clip(shape)
            .background(if (ringColors != null) Brush.verticalGradient(ringColors) else selectedBrush)
            .border(1.dp, if (ringColors != null) ringColors[1] else borderColor, shape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val innerShape = RoundedCornerShape(7.dp)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(innerShape)
                .background(Brush.linearGradient(pickGradient(name)))
                .border(1.5.dp, Color.White.copy(alpha = if (ringColors != null) 0.9f else 0.6f), innerShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                name.take(1).uppercase(Locale.ROOT),
                color = Color.White,
                fontSize = (0.36f * size.value).sp,
                fontWeight = FontWeight.Bold
            )
            // A blank URL is treated like a missing one, so no image request is made.
            if (url != null && !url.isBlank()) {
                AsyncImage(
                    model = url,
                    contentDescription = name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
        if (showName) {
            Text(
                name,
                Modifier.padding(top = 3.dp),
                color = if (ringColors != null) Color.White else mutedTextColor,
                fontSize = 11.sp,
                fontWeight = if (ringColors != null) FontWeight.SemiBold else FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
fun CountBadgeTab(label: String, count: Int = 0, onClick: () -> Unit) {
    val shape = RoundedCornerShape(8.dp)
    Row(
        modifier = Modifier
            .padding(start = 5.dp)
            .clip(shape)
            .background(Color.White.copy(alpha = 0.22f))
            .border(1.dp, Color.White.copy(alpha = 0.7f), shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 7.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        // A count of zero or less hides the badge. Counts above 99 show "99+", as in
        // MessengerTabs.
        if (count > 0) {
            Spacer(Modifier.width(4.dp))
            Text(
                if (count > 99) "99+" else count.toString(),
                Modifier.clip(RoundedCornerShape(8.dp)).background(Color(0xFFE53935)).padding(horizontal = 5.dp, vertical = 1.dp),
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
fun ModalPanel(text: String, onDismiss: () -> Unit, onSave: (String) -> Unit) {
    // Seeded once from text and not keyed on it. The caller removes the dialog when it closes, so
    // each opening starts from the text current at that moment.
    val input = remember { mutableStateOf(text) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onSave(input.value) }) { Text("Kaydet") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("İptal") } },
        title = { Text("Durum") },
        text = { OutlinedTextField(value = input.value, onValueChange = { input.value = it }, singleLine = true) },
        containerColor = Color(0xFFEFF7FF)
    )
}

suspend fun loadMessenger(state: AppState, dto: MutableState<MessengerDto?>, error: MutableState<String?>) {
    // The fetch result is forced to MessengerDto. Any failure, including the cast, ends up in the
    // result rather than being thrown here, provided executeRequest wraps its block's exceptions.
    val dataResult = ApiErrors.executeRequest { MessengerFetcher(state)() as MessengerDto }
    val loaded = dataResult.getOrNull()
    // A successful load replaces the data and clears any earlier error.
    if (loaded != null) {
        dto.value = loaded
        error.value = null
    }
    // An error is shown only when no data was ever loaded. A failed reload keeps the old list and
    // leaves the error message as it was.
    if (dto.value == null) {
        error.value = dataResult.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
    }
}

fun openChatOnce(
    scope: CoroutineScope,
    opening: MutableState<Boolean>,
    state: AppState,
    onSuccess: (MessengerKisiDto) -> Unit,
    error: MutableState<String?>,
    contact: MessengerKisiDto
) {
    // Ignore further taps while a chat is being opened
    if (!opening.value) {
        // Set before launching. A second tap in the same frame, before the coroutine runs, already
        // sees true and is ignored.
        opening.value = true
        scope.launch {
            try {
                // Clears any earlier error before handing the contact on, so a stale message does
                // not stay next to the opened chat.
                error.value = null
                onSuccess(contact)
            } finally {
                // Reset in finally, so even if onSuccess throws or the scope is cancelled, later
                // taps can open a chat again.
                opening.value = false
            }
        }
    }
}

@Composable
fun AppAlertHost() {
    val menuOpen = remember { mutableStateOf(false) }
    Box {
        // Pressing the button again while the menu is open closes it.
        IconButton(onClick = { menuOpen.value = !menuOpen.value }) {
            Text("⋮", color = textColor, fontSize = 20.sp)
        }
        DropdownMenu(
            expanded = menuOpen.value,
            onDismissRequest = { menuOpen.value = false },
            containerColor = cardColor
        ) {
            themes.forEach { theme ->
                DropdownMenuItem(text = { Text(theme.name) }, onClick = { menuOpen.value = false })
            }
        }
    }
}

/**
 * An exact lookup by key: "yorgun" gives "Yorgun", null gives "Çevrimiçi", and an unknown key also
 * falls back to "Çevrimiçi".
 */
fun statusLabel(status: String?): String = statusOptions.find { it.first == status }?.second ?: "Çevrimiçi"

@Composable
fun Modifier.withThemeBackground(): Modifier {
    // getOrNull makes an out-of-range index mean "no image" rather than an exception.
    val resId = backgroundResIds.getOrNull(backgroundIndex.value)
    val gradient = background(
        Brush.verticalGradient(listOf(Color(currentTheme.gradientStart), Color(currentTheme.gradientEnd)))
    )
    // The image is painted over the gradient and cropped to fill. Without a valid image, only the
    // vertical theme gradient is drawn.
    return if (resId != null) gradient.paint(painterResource(resId), contentScale = ContentScale.Crop) else gradient
}
