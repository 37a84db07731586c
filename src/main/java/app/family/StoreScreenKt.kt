/*
 * Draws the store screen: tab chips, the item list for the chosen tab, and the dialogs for buying,
 * renewing, gifting and equipping. `drawStoreScreen` reads its data from a `FamilyViewModel` state
 * flow and from `AppState`. It keeps three pieces of local state: the pending purchase, the gift
 * target and the selected owned item. Each of these opens a dialog when it is non-null and is
 * reset to null when that dialog is dismissed or confirmed. The other composables only render one
 * card, cell or balance row each and report taps through the callbacks they are given.
 */
@file:JvmName("StoreScreenKt")

package app.family

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.StoreItemDto
import app.feature.EmptyState
import app.feature.LoadingIndicator
import app.feature.PrimaryButton
import app.feature.formatDateTime
import app.feature.formatGroupedNumber
import app.ui.ActionRow
import app.notifications.AppUiComponents.ConfirmDialog
import effects.SnackbarMessageEffect
import app.nav.AppNavigator
import app.palette.PaletteTheme

// VIP seviyesine göre kartta listelenen ayrıcalık satırları
val vipPerksByLevel = mapOf(
    1 to listOf("Profilde ve odalarda VIP1 rozeti", "Odaya girişte VIP duyurusu"),
    2 to listOf("Altın VIP2 rozeti", "Odaya girişte parlak duyuru", "Odadakiler listesinde öne çıkan rozet"),
    3 to listOf("Pembe VIP3 rozeti", "En gösterişli giriş duyurusu", "Sıralama ve profilde ayrıcalıklı görünüm"),
)

@Composable
fun drawStoreScreen(
    appState: AppState,
    actions: AppNavigator,
    initialTab: Int,
) {
    // The key includes `initialTab`, so each starting tab gets its own ViewModel instance. The
    // factory lambda runs only when no instance exists yet for that key.
    val viewModel: FamilyViewModel = viewModel(key = "store-$initialTab") { FamilyViewModel(appState, initialTab) }
    val uiState by viewModel.state.collectAsState()
    // `me` and the balance are kept as `State` objects rather than delegated values, so later code
    // reads them through `.value`.
    val me = appState.me.collectAsState()
    val topBarState = appState.balance.collectAsState()

    val snackbarHostState = remember { SnackbarHostState() }
    // These three holders are independent. A non-null value in any of them shows the matching
    // dialog further down, and each dialog clears its own holder.
    val pendingPurchase = remember { mutableStateOf<PendingPurchase?>(null) }
    val giftTarget = remember { mutableStateOf<StoreItemDto?>(null) }
    val selectedOwned = remember { mutableStateOf<StoreItemDto?>(null) }

    // The selected item is read once per composition. The dialog below always works on the copy
    // found in the current inventory, not on the stored snapshot.
    val selected = selectedOwned.value
    if (selected != null) {
        // Envanter yenilendiğinde seçili eşyanın güncel hâli kullanılır
        val current = uiState.inventory.firstOrNull { it.code == selected.code }
        // If the selected code is no longer in the inventory, for example after the item expires,
        // the selection is dropped and no dialog is drawn.
        if (current == null) {
            selectedOwned.value = null
        } else {
            // The confirm button toggles equip but does not close the dialog. After the inventory
            // refreshes, the label switches between "Çıkar" and "Tak", because `current` is looked
            // up again.
            AlertDialog(
                onDismissRequest = { selectedOwned.value = null },
                confirmButton = {
                    TextButton(onClick = { viewModel.toggleEquip(current) }) {
                        Text(if (current.equipped) "Çıkar" else "Tak")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { selectedOwned.value = null }) { Text("Kapat") }
                },
                title = { Text(current.nameTr) },
                text = {
                    val user = me.value
                    FramedAvatar(user?.avatarUrl, user?.displayName ?: "Sen", 84, current.asset)
                },
                containerColor = PaletteTheme.colors.dialog,
            )
        }
    }

    // The ViewModel's message, the snackbar host and `clearError` are handed over together, so
    // showing and resetting the message is left to that effect.
    SnackbarMessageEffect(uiState.message, snackbarHostState, viewModel::clearError)

    val gift = giftTarget.value
    if (gift != null) {
        // A gift is paid in JeToNs whenever the item has a coin price; otherwise the diamond price
        // is used. A missing price shows as 0 in the subtitle.
        val useJetons = gift.priceCoin != null
        val priceText = if (useJetons) {
            "🎫 ".plus(formatGroupedNumber(gift.priceCoin ?: 0L))
        } else {
            "💎 ".plus(formatGroupedNumber(gift.priceDiamond ?: 0L))
        }
        // `onSend` passes the same currency choice that the subtitle shows, then clears the gift
        // target so the dialog closes after one send.
        GiftRecipientDialog(
            title = gift.nameTr,
            subtitle = "$priceText · ${gift.durationDays} gün",
            onDismiss = { giftTarget.value = null },
            onSend = { recipient ->
                viewModel.sendGift(gift, recipient, useJetons)
                giftTarget.value = null
            },
        )
    }

    Box(Modifier.fillMaxSize().background(PaletteTheme.background)) {
        Column(Modifier.fillMaxSize()) {
            // `TopBarActions` receives the collected balance state, so the top bar updates as the
            // balance flow emits.
            ActionRow(
                title = "Mağaza",
                onBack = actions::goBack,
                actions = { TopBarActions(actions, topBarState) },
            )

            // While items are still loading (null), this is false, so the JeToN chip stays hidden
            // until the list arrives.
            val hasJetonItems = (uiState.items ?: emptyList()).any { it.priceCoin != null }
            // JeToN ürünü yoksa JeToN sekmesi gösterilmez; seçim son sekmeye çekilir
            var tab = uiState.tab
            // The chip highlight and the content below both use this clamped value, so they agree
            // when the stored tab is 4 and no JeToN items exist.
            if (!hasJetonItems && tab > 3) tab = 3
            // Each chip is a label, a selected flag and a click action. The first four chips map
            // to tab indices 0 to 3 and the JeToN chip maps to 4. The "Özel ID" chip is never
            // marked selected and navigates to its own route instead of changing the tab.
            val tabs = buildList<Triple<String, Boolean, () -> Unit>> {
                listOf("👑 VIP", "🖼️ Çerçeve", "✨ Giriş", "🎒 Eşyalarım").forEachIndexed { index, label ->
                    add(Triple(label, tab == index, { viewModel.selectTab(index) }))
                }
                if (hasJetonItems) {
                    add(Triple("🎫 JeToNs", tab == 4, { viewModel.selectTab(4) }))
                }
                add(Triple("🔢 Özel ID", false, { actions.navigator.navigate("store/ozel-id") }))
            }

            Column(
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Chips are laid out three per row. Without JeToN items there are 5 chips: one row
                // of 3, then a row of 2 plus one spacer. With JeToN items there are 6 chips and
                // two full rows.
                tabs.chunked(3).forEach { row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        row.forEach { (label, isSelected, onClick) ->
                            Text(
                                label,
                                Modifier
                                    .weight(1f)
                                    .clip(RoundedCornerShape(14.dp))
                                    .background(
                                        if (isSelected) {
                                            // The selected chip gets a horizontal two-color
                                            // gradient; the others use the flat dialog color.
                                            Brush.horizontalGradient(listOf(Color(0xFFFF4081), Color(0xFF7C4DFF)))
                                        } else {
                                            SolidColor(PaletteTheme.colors.dialog)
                                        }
                                    )
                                    .clickable(onClick = onClick)
                                    .padding(vertical = 10.dp),
                                color = if (isSelected) Color.White else PaletteTheme.colors.mutedText,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                        // Empty weighted spacers fill a short last row, so its chips keep the same
                        // width as the chips in full rows.
                        repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
                    }
                }
            }

            // A null item list means loading and shows the spinner. An empty list falls through to
            // the tab content.
            val allItems = uiState.items
            if (allItems == null) {
                LoadingIndicator(Modifier.fillMaxSize())
            } else {
                Column(
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp)
                        .navigationBarsPadding()
                ) {
                    // Owned items are matched to catalog items by `code`. If two inventory entries
                    // share a code, `associateBy` keeps the last one.
                    val ownedById = uiState.inventory.associateBy { it.code }
                    // The branch uses the clamped `tab`. Any value above 4, or above 3 without
                    // JeToN items, lands in the inventory branch.
                    when (tab) {
                        0 -> {
                            // The VIP tab lists every item of kind "vip" and does not filter by
                            // currency.
                            allItems.filter { it.kind == "vip" }.forEach { item ->
                                val owned = ownedById[item.code]
                                drawVipCard(
                                    item = item,
                                    owned = owned,
                                    onGift = { giftTarget.value = item },
                                    // The first commit's StoreItemSelectAction kind 2: a purchase in JeToNs when the item
                                    // has that price, else in diamonds, waits for the confirmation.
                                    onBuy = StoreItemSelectAction(item, pendingPurchase, 2) as () -> Unit
                                )
                                // Adds a fixed gap under each VIP card, including the last.
                                Spacer(Modifier.height(12.dp))
                            }
                        }
                        // Frame, entrance and JeToN tabs share one two-column grid; they differ
                        // only in the filter below.
                        1, 2, 4 -> {
                            // `type` matters only for tabs 1 and 2. On tab 4 the filter ignores it
                            // and selects by coin price alone.
                            val type = if (uiState.tab == 1) "frame" else "entrance"
                            if (uiState.tab == 4) {
                                // The inventory size is passed as the effect key, so the JeToN
                                // balance is fetched again whenever an item is added to or removed
                                // from the inventory.
                                androidDrawCoinBalance(appState, actions::openWallet, uiState.inventory.size)
                                Spacer(Modifier.height(10.dp))
                            }
                            // Coin-priced items appear only on the JeToN tab, whatever their kind.
                            // The frame and entrance tabs show only items of their kind that have
                            // no coin price.
                            val visible = allItems.filter { item ->
                                if (uiState.tab == 4) item.priceCoin != null
                                else item.kind == type && item.priceCoin == null
                            }
                            // Items are drawn two per row. For example, 5 visible items give rows
                            // of 2, 2 and 1.
                            visible.chunked(2).forEach { row ->
                                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                                    row.forEach { item ->
                                        val owned = ownedById[item.code]
                                        // The user's name and avatar are read for each cell so
                                        // that frame previews show the current profile; "Sen" is
                                        // used when no name is known.
                                        val userName = me.value?.displayName ?: "Sen"
                                        val avatarUrl = me.value?.avatarUrl
                                        androidDrawStoreItem(
                                            item = item,
                                            owned = owned,
                                            userName = userName,
                                            avatarUrl = avatarUrl,
                                            modifier = Modifier.weight(1f),
                                            onPurchase = StoreItemSelectAction(item, pendingPurchase, 2) as () -> Unit,
                                            onToggleEquip = { ownedItem -> viewModel.toggleEquip(ownedItem) },
                                            onGift = { giftTarget.value = item }
                                        )
                                    }
                                    // A lone item in the last row gets a weighted spacer, so it
                                    // stays half width instead of stretching.
                                    if (row.size == 1) {
                                        Spacer(Modifier.weight(1f))
                                    }
                                }
                                Spacer(Modifier.height(10.dp))
                            }
                        }
                        else -> {
                            // The inventory tab shows an empty-state message when nothing is
                            // owned, even if the catalog has items.
                            if (uiState.inventory.isEmpty()) {
                                EmptyState(
                                    Icons.Filled.Star,
                                    "Henüz eşyan yok",
                                    "VIP, çerçeve ve giriş efektleri burada listelenir"
                                )
                            } else {
                                // Owned items are drawn three per row, with spacers filling a
                                // short last row.
                                uiState.inventory.chunked(3).forEach { row ->
                                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                        row.forEach { item ->
                                            val userName = me.value?.displayName ?: "Sen"
                                            val avatarUrl = me.value?.avatarUrl
                                            drawInventoryItem(
                                                item = item,
                                                userName = userName,
                                                avatarUrl = avatarUrl,
                                                modifier = Modifier.weight(1f),
                                                onClick = StoreItemSelectAction(item, selectedOwned, 0) as () -> Unit
                                            )
                                        }
                                        repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
                                    }
                                    Spacer(Modifier.height(8.dp))
                                }
                            }
                        }
                    }
                }
            }
        }
        // The snackbar host sits inside the outer `Box`, pinned to the bottom edge above the
        // navigation bar, over the scrolling content.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter).navigationBarsPadding())
    }

    val pending = pendingPurchase.value
    if (pending != null) {
        // The pending purchase's own currency decides which price and unit are shown. Any currency
        // other than "COIN" is shown as diamonds.
        val priceText = if (pending.currency == "COIN") {
            "🎫 " + formatGroupedNumber(pending.item.priceCoin ?: 0L) + " JeToNs"
        } else {
            "💎 " + formatGroupedNumber(pending.item.priceDiamond ?: 0L) + " elmas"
        }
        // Zaten sahip olunan ürün yeniden alınırsa süre uzatılır
        val isRenewal = uiState.inventory.any { it.code == pending.item.code }
        val title = pending.item.nameTr + if (isRenewal) " uzatılsın mı?" else " satın alınsın mı?"
        // For example, a 30-day item that is already owned reads "<price> · 30 gün (kalan sürenin
        // üstüne eklenir)".
        val message = "$priceText · ${pending.item.durationDays} gün" +
            if (isRenewal) " (kalan sürenin üstüne eklenir)" else ""
        // Confirming starts the purchase and then clears the pending state; dismissing only clears
        // it.
        ConfirmDialog(
            title = title,
            body = message,
            confirmLabel = if (isRenewal) "Uzat" else "Satın al",
            onConfirm = {
                viewModel.purchase(pending)
                pendingPurchase.value = null
            },
            onDismiss = { pendingPurchase.value = null }
        )
    }

    // This dialog follows the ViewModel's `needDiamonds` flag rather than local state, so it
    // closes only through `dismissInsufficientGems`.
    if (uiState.needDiamonds) {
        ConfirmDialog(
            title = "Yeterli elmasın yok",
            body = "Elmas yükleyip hemen satın alabilirsin.",
            confirmLabel = "Elmas yükle",
            onConfirm = {
                viewModel.dismissInsufficientGems()
                actions.openRecharge()
            },
            onDismiss = viewModel::dismissInsufficientGems
        )
    }
}

/**
 * Shows the JeToN balance in a clickable row. The balance stays null, and shows as "—", until the
 * first fetch completes.
 */
@Composable
fun androidDrawCoinBalance(
    appState: AppState,
    onClick: () -> Unit,
    itemCount: Int
) {
    val balance = remember { mutableStateOf<Long?>(null) }
    // The effect starts again whenever `itemCount` changes, so the balance is re-read after
    // purchases that change the inventory size. The `remember`ed value is not reset between
    // fetches, so the old balance stays visible until the new one arrives.
    LaunchedEffect(itemCount) {
        balance.value = appState.jetonBalance()
    }
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(PaletteTheme.colors.surface)
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val value = balance.value
        Text(
            "🎫 ${if (value != null) formatGroupedNumber(value) else "—"} JeToNs",
            Modifier.weight(1f),
            color = Color(0xFF8E5CF7),
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            "Bu ürünler yalnız JeToNs'la alınır",
            color = PaletteTheme.colors.textSecondary,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Renders one grid cell for a frame, entrance or JeToN item. The cell shows a preview, the name,
 * the price and duration, then either a buy button or, when owned, equip and renew buttons,
 * followed by a gift link.
 */
@Composable
fun androidDrawStoreItem(
    item: StoreItemDto,
    owned: StoreItemDto?,
    userName: String,
    avatarUrl: String?,
    modifier: Modifier,
    onPurchase: () -> Unit,
    onToggleEquip: (StoreItemDto) -> Unit,
    onGift: () -> Unit
) {
    val shape = RoundedCornerShape(18.dp)
    // The accent border appears only when the user owns the item and that owned copy is equipped.
    Column(
        modifier
            .clip(shape)
            .background(PaletteTheme.colors.surface)
            .then(
                if (owned != null && owned.equipped) Modifier.border(2.dp, PaletteTheme.accent, shape)
                else Modifier
            )
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(Modifier.height(86.dp), contentAlignment = Alignment.Center) {
            // Frames are previewed on the user's own avatar at size 72. Any other kind shows its
            // asset string as large text.
            if (item.kind == "frame") {
                FramedAvatar(avatarUrl, userName, 72, item.asset)
            } else {
                Text(item.asset, fontSize = 48.sp)
            }
        }
        Text(
            item.nameTr,
            color = PaletteTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall
        )
        // When a coin price exists, it is shown in the coin color; otherwise the diamond price is
        // shown, with 0 if that is missing too.
        val days = item.durationDays
        val jetonPrice = item.priceCoin
        Text(
            if (jetonPrice != null) "🎫 ${formatGroupedNumber(jetonPrice)} · $days gün"
            else "💎 ${formatGroupedNumber(item.priceDiamond ?: 0L)} · $days gün",
            color = if (jetonPrice != null) PaletteTheme.colors.coin else PaletteTheme.colors.diamond,
            style = MaterialTheme.typography.labelSmall
        )
        Spacer(Modifier.height(8.dp))
        // Not owned: a single buy button. Owned: a weighted equip toggle next to a "Uzat" button
        // that calls the same `onPurchase` callback.
        if (owned == null) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .clip(shape)
                    .background(PaletteTheme.accentGradient)
                    .clickable(onClick = onPurchase),
                contentAlignment = Alignment.Center
            ) {
                Text("Satın al", color = Color.White, style = MaterialTheme.typography.labelLarge)
            }
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                val equipped = owned.equipped
                Box(
                    Modifier
                        .weight(1f)
                        .height(36.dp)
                        .clip(shape)
                        .background(if (equipped) PaletteTheme.colors.surfaceHigh else PaletteTheme.accent)
                        .clickable { onToggleEquip(owned) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        if (equipped) "Çıkar" else "Tak",
                        color = Color.White,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                Box(
                    Modifier
                        .height(36.dp)
                        .clip(shape)
                        .background(PaletteTheme.colors.surfaceHigh)
                        .clickable(onClick = onPurchase)
                        .padding(horizontal = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("Uzat", color = PaletteTheme.colors.textPrimary, style = MaterialTheme.typography.labelLarge)
                }
            }
        }
        // The gift link is shown in both the owned and the not-owned state.
        Text(
            "🎁 Hediye et",
            Modifier
                .padding(top = 6.dp)
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = onGift)
                .padding(horizontal = 8.dp, vertical = 3.dp),
            color = PaletteTheme.accent,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Renders one owned item as a clickable cell in the three-column inventory grid, with a preview
 * and a status line.
 */
@Composable
fun drawInventoryItem(
    item: StoreItemDto,
    userName: String,
    avatarUrl: String?,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier
            .clip(shape)
            .background(PaletteTheme.colors.surface)
            .then(if (item.equipped) Modifier.border(2.dp, PaletteTheme.accent, shape) else Modifier)
            .clickable(onClick = onClick)
            .padding(horizontal = 6.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val type = item.kind
        Box(Modifier.height(88.dp), contentAlignment = Alignment.Center) {
            // Frames use an animated avatar preview at size 84. VIP items show a crown with their
            // tier badge. Other kinds show their asset as text.
            if (type == "frame") {
                FramedAvatar(avatarUrl, userName, 84, item.asset, animated = true)
            } else if (type == "vip") {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("👑", fontSize = 30.sp)
                    VipBadge(item.tier)
                }
            } else {
                Text(item.asset, fontSize = 40.sp)
            }
        }
        Text(
            item.nameTr,
            color = PaletteTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
        val equipped = item.equipped
        // VIP items always read "Etkin" in the accent color. Other items read "Takılı" in accent
        // when equipped, or "Tak" in the secondary text color.
        Text(
            if (type == "vip") "Etkin" else if (equipped) "Takılı" else "Tak",
            color = if (!equipped && type != "vip") PaletteTheme.colors.textSecondary else PaletteTheme.accent,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Renders one VIP offer as a full-width card: tier-colored header, built-in perk lines, bundled
 * extras, diamond price, expiry, and gift and buy buttons.
 */
@Composable
fun drawVipCard(
    item: StoreItemDto,
    owned: StoreItemDto?,
    onGift: () -> Unit,
    onBuy: () -> Unit
) {
    val level = item.tier
    // The tier number is turned into an ARGB value by `vipLevelColor`. The background fades from
    // that color at 55% alpha into the surface color.
    val tierColor = Color(vipLevelColor(level))
    val shape = RoundedCornerShape(22.dp)
    Column(
        Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Brush.linearGradient(listOf(tierColor.copy(alpha = 0.55f), PaletteTheme.colors.surface)))
            .border(1.dp, tierColor.copy(alpha = 0.6f), shape)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("👑", fontSize = 30.sp)
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    item.nameTr,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                Text(
                    "${item.durationDays} gün",
                    color = Color.White.copy(alpha = 0.75f),
                    style = MaterialTheme.typography.labelMedium
                )
            }
            VipBadge(level)
        }
        Spacer(Modifier.height(10.dp))
        (vipPerksByLevel[level] ?: emptyList()).forEach { perk ->
            Text(
                "✦ $perk",
                Modifier.padding(vertical = 1.dp),
                color = PaletteTheme.colors.textPrimary,
                style = MaterialTheme.typography.bodySmall
            )
        }
        val perks = item.perks
        if (perks != null) {
            // Lists the bundled extras. For example, 2 characters plus a frame give "2 karakter +
            // çerçeve", and a single character gives just "karakter".
            val contents = buildList {
                val characters = perks.characterIds
                if (characters.isNotEmpty()) {
                    add(if (characters.size > 1) "${characters.size} karakter" else "karakter")
                }
                if (perks.frameCode != null) add("çerçeve")
                if (perks.entranceCode != null) add("giriş efekti")
            }
            // The "İçinde" line is skipped when `perks` exists but bundles nothing.
            if (contents.isNotEmpty()) {
                Text(
                    "🎁 İçinde: " + contents.joinToString(" + "),
                    Modifier.padding(vertical = 2.dp),
                    color = PaletteTheme.colors.coin,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                // The card always shows the diamond price, even if the item also has a coin price.
                Text(
                    "💎 ".plus(formatGroupedNumber(item.priceDiamond ?: 0L)),
                    color = PaletteTheme.colors.diamond,
                    style = MaterialTheme.typography.titleMedium
                )
                // The expiry line appears only for an owned copy that has `expiresAt` set.
                val expiresAt = owned?.expiresAt
                if (expiresAt != null) {
                    Text(
                        "Aktif · ${formatDateTime(expiresAt)} tarihine kadar",
                        color = PaletteTheme.success,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            Box(
                Modifier
                    .height(44.dp)
                    .clip(shape)
                    .background(Color.White.copy(alpha = 0.16f))
                    .border(1.dp, Color.White.copy(alpha = 0.5f), shape)
                    .clickable(onClick = onGift)
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                Text("🎁 Hediye et", color = Color.White, style = MaterialTheme.typography.labelLarge)
            }
            Spacer(Modifier.width(8.dp))
            // The label becomes "Uzat" when the tier is owned. The same `onBuy` callback is used
            // for both buying and renewing.
            PrimaryButton(
                if (owned != null) "Uzat" else "Satın al",
                onBuy,
                Modifier.width(110.dp).height(44.dp)
            )
        }
    }
}
