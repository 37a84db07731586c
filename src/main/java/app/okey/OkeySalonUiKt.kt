/*
 * Renders the Okey salon screen: a list of tables, quick-play and create-table buttons, and a
 * wallet, store and tier strip that appear only when jetons are enabled. OkeySalonContent keeps
 * its screen state in remembered MutableStates. loadSalonState fills that state once on first
 * composition and again on each pull-to-refresh. Each table row is drawn by TableCard. Both the
 * create button and the create dialog end in launchAction, which uses a busy flag, stores the
 * launch request in appState.pendingOkeyLaunch and runs the live-start flow in the screen's
 * coroutine scope. The spinner gives way to the list only after loadSalonState sets the loaded
 * flag, and nothing else in this file sets it.
 */
@file:JvmName("OkeySalonUiKt")

package app.okey

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.feature.UserAvatar
import app.feature.formatGroupedNumber as formatAmount
import app.components.TopBar
import app.resources.Translations
import app.nav.AppNavigator
import app.palette.PaletteTheme.accent as AccentColor
import app.palette.PaletteTheme.accentBrush as CreateTableBrush
import app.palette.PaletteTheme.elevatedColor as DisabledSurfaceColor
import app.palette.PaletteTheme.secondaryTextColor as DisabledTextColor
import app.palette.PaletteTheme.success as SuccessColor
import app.palette.PaletteTheme.warning as WarningColor
import app.palette.PaletteTheme.colors as appPalette
import app.social2.RewardTiers.TIERS as SALON_TIERS
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.JetonDto
import com.pelvalin.app.data.net.OkeySalonTable
import com.pelvalin.app.data.net.errorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Background for the quick-play button, used only while a table that can be joined exists.
 */
val QuickPlayBrush: Brush = Brush.horizontalGradient(listOf(Color(0xFF1F7A55), Color(0xFF2EA873)))

@Composable
fun InfoBanner(text: String) {
    // Full-width, semi-transparent rounded text box for a short notice.
    Text(
        text,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.Black.copy(alpha = 0.3f))
            .padding(16.dp),
        color = Color.White.copy(alpha = 0.8f),
        style = MaterialTheme.typography.bodySmall,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OkeySalonContent(appState: AppState, actions: AppNavigator) {
    // Index into SALON_TIERS, so SALON_TIERS must not be empty and 0 must be valid. Only this
    // value uses rememberSaveable, so it survives recreation while the states below start empty
    // again and are reloaded.
    var selectedTier by rememberSaveable { mutableIntStateOf(0) }
    val salon = remember { mutableStateOf<List<OkeySalonTable>>(emptyList()) }
    val jetons = remember { mutableStateOf<JetonDto?>(null) }
    val loaded = remember { mutableStateOf(false) }
    val refreshing = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // Resolved on every recomposition, so a tap on a tier chip changes the filter below on the
    // next frame.
    val tier = SALON_TIERS[selectedTier]

    // Clears any launch request left from an earlier visit when the screen enters composition;
    // launchAction sets it again on the next launch.
    LaunchedEffect(Unit) {
        appState.pendingOkeyLaunch = null
    }
    LaunchedEffect(Unit) {
        // Initial load. It runs once per entry into composition because its key is Unit.
        loadSalonState(appState, salon, error, jetons, loaded)
    }

    val showCreate = remember { mutableStateOf(false) }
    // Busy flag shared with launchAction; while it is true the create button is disabled and
    // launchAction returns early.
    val pending = remember { mutableStateOf(false) }
    val ctx = LocalContext.current
    // True only when the jeton data has loaded and its enabled flag is true. A null value, before
    // loading or after a failed fetch, means plain mode with no wallet, tiers or stake check.
    val jetonMode = jetons.value?.enabled == true
    // Jeton modunda yalnız seçili kademenin masaları listelenir
    val tables = if (jetonMode) salon.value.filter { it.league == tier.kod } else salon.value
    // A null balance disables the stake check in quick play and shows a dash in the wallet chip.
    val balance = if (jetonMode) jetons.value?.balance else null

    Column(
        Modifier
            .fillMaxSize()
            .background(Color(0xFF07140F))
            .background(
                Brush.verticalGradient(
                    0f to Color(0xFF14573D),
                    0.35f to Color(0xFF0B3324),
                    1f to Color(0xFF07140F),
                )
            )
            .background(Brush.radialGradient(listOf(Color(0x33FFD54F), Color.Transparent), radius = 900f))
    ) {
        TopBar("🀄 Okey Salonu", onBack = { actions.goBack() })

        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The wallet chip opens the wallet screen. Its balance falls back to a dash when jeton
            // mode is on but no balance was returned.
            if (jetonMode) {
                Row(
                    Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.Black.copy(alpha = 0.35f))
                        .border(1.dp, Color(0x668E5CF7), RoundedCornerShape(16.dp))
                        .clickable { actions.openWallet() }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        "🎫 " + (if (balance != null) formatAmount(balance) else "—") + " JeToNs",
                        color = Color(0xFFD1B3FF),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(Modifier.width(8.dp))
                    Text("+", color = AccentColor, style = MaterialTheme.typography.titleMedium)
                }
            }
            // Weighted spacer that pushes the store button to the right edge, even when the wallet
            // chip is absent.
            Spacer(Modifier.weight(1f))
            if (jetonMode) {
                Text(
                    "🛍️ Mağaza",
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.Black.copy(alpha = 0.35f))
                        .clickable { actions.openStore(0) }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = Color(0xFFD1B3FF),
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }

        if (jetonMode) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // One equal-width chip per tier. A tap sets selectedTier, which re-filters tables
                // by tier.kod and moves the highlight to that chip.
                SALON_TIERS.forEachIndexed { index, salonTier ->
                    val selected = index == selectedTier
                    Column(
                        Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(16.dp))
                            .then(
                                if (selected) {
                                    Modifier.background(
                                        Brush.verticalGradient(listOf(Color(0xFFFFD54F), Color(0xFFFF8F00)))
                                    )
                                } else {
                                    Modifier
                                        .background(Color.White.copy(alpha = 0.1f))
                                        .border(1.dp, Color(0x55FFD54F), RoundedCornerShape(16.dp))
                                }
                            )
                            .clickable { selectedTier = index }
                            .padding(vertical = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            salonTier.simge + " " + Translations.translate(salonTier.ad),
                            color = if (selected) Color(0xFF2A1800) else Color.White,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelLarge,
                        )
                        // Shows the tier's range from the first to the last entry of paylar, so
                        // paylar must not be empty.
                        Text(
                            formatAmount(salonTier.paylar.first()) + " – " + formatAmount(salonTier.paylar.last()),
                            color = if (selected) Color(0xFF2A1800).copy(alpha = 0.8f) else Color.White.copy(alpha = 0.7f),
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }

        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Boş yeri olan ve bakiyenin yettiği ilk masa
            val quickTable = tables.firstOrNull { it.freeSeats > 0 && (balance == null || balance >= it.stake) }
            // Example: with balance 500 and tables in order (stake 1000, 2 free), (stake 200, 0
            // free), (stake 300, 1 free), the third is picked. With a null balance the first is
            // picked, because stake is not checked. If no table qualifies, the button greys out
            // and ignores taps.
            Box(
                Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(20.dp))
                    .then(
                        if (quickTable != null) Modifier.background(QuickPlayBrush)
                        else Modifier.background(DisabledSurfaceColor)
                    )
                    .clickable(enabled = quickTable != null) {
                        // Opens the chosen table's room by its roomId.
                        if (quickTable != null) actions.openRoom(quickTable.roomId)
                    }
                    .padding(vertical = 11.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "⚡ Hızlı oyna",
                    color = if (quickTable != null) Color.White else DisabledTextColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            Box(
                Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(20.dp))
                    .background(CreateTableBrush)
                    .clickable(enabled = !pending.value) {
                        // In jeton mode this opens the dialog to pick a name, fee and privacy.
                        // Otherwise it launches at once with an empty name, zero fee and false.
                        if (jetonMode) showCreate.value = true
                        else launchAction(appState, scope, pending, actions, ctx, "", 0L, false)
                    }
                    .padding(vertical = 11.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    "➕ Masa aç",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
        }

        // The refresh runs in the composition scope, so leaving the screen cancels it. The
        // refreshing flag is set around the load so the indicator shows for the whole request.
        PullToRefreshBox(
            isRefreshing = refreshing.value,
            onRefresh = {
                scope.launch {
                    refreshing.value = true
                    loadSalonState(appState, salon, error, jetons, loaded)
                    refreshing.value = false
                }
            },
            modifier = Modifier.fillMaxSize(),
        ) {
            // The spinner shows until the first load finishes. After that the content is shown
            // even if the load failed, because loaded is set either way and the error state is
            // passed to the content.
            if (!loaded.value) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            } else {
                // The first commit's list (PullToRefreshContent over app.family's RoomListItems).
                @Suppress("UNCHECKED_CAST")
                PullToRefreshContent(showCreate, error as MutableState<Any?>, balance, tables, actions, jetonMode)
            }
        }
    }

    // Drawn after the Column so it sits above the screen. Confirming hides the dialog first and
    // then launches with the entered values; dismissing only hides it.
    if (showCreate.value) {
        CreateTableDialog(
            balance,
            { name, fee, isPrivate ->
                showCreate.value = false
                launchAction(appState, scope, pending, actions, ctx, name, fee, isPrivate)
            },
            { showCreate.value = false },
        )
    }
}

/**
 * Card for one table: a stake badge, title, owner, a status line and four seat slots. The caller
 * decides insufficientJetons, and the whole card forwards taps to onClick.
 */
@Composable
fun TableCard(table: OkeySalonTable, insufficientJetons: Boolean, onClick: () -> Unit) {
    // Only the "waiting" status counts as open. Any other status shows "Oyunda" in the muted
    // colour, whatever the seat count.
    val waiting = table.status == "waiting"
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(Brush.horizontalGradient(listOf(Color(0xFF123D2E), Color(0xFF1A2B3D))))
            .border(1.dp, Color(0x55FFD54F), RoundedCornerShape(18.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "🎫 " + formatAmount(table.stake),
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(TicketBadgeColor)
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    table.roomTitle,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    table.ownerName,
                    color = Color.White.copy(alpha = 0.65f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            val free = table.freeSeats
            // The order of the checks sets precedence: not waiting, then full, then not enough
            // jetons, then the free count. Example: waiting with 2 free seats gives "JeToNs
            // yetmiyor" when insufficientJetons is true, and "2 boş yer" otherwise.
            val sub = if (!waiting) "Oyunda" else if (free == 0) "Dolu" else if (insufficientJetons) "JeToNs yetmiyor" else "$free boş yer"
            // Warning or success colour only for a waiting table with free seats. Full or playing
            // tables use the palette's muted text colour.
            val accent = if (waiting && free != 0) {
                if (insufficientJetons) WarningColor else SuccessColor
            } else {
                appPalette().textMuted
            }
            Text(
                sub,
                color = accent,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        Row(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(Color(0xFF0F4A33))
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Always draws four slots, numbered 0 to 3, whatever the size of the seats list. A
            // seat number outside that range is not shown, a missing number becomes an empty slot,
            // and with duplicate numbers the first entry wins.
            for (index in 0..3) {
                val seat = table.seats.firstOrNull { it.seat == index }
                Column(Modifier.width(68.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // A non-null userId means a real player with an avatar. Otherwise the circle
                    // shows a robot for a bot seat or "+" for an open one.
                    if (seat?.userId != null) {
                        UserAvatar(seat.avatarUrl, seat.name, 36f)
                    } else {
                        Box(
                            Modifier
                                .size(36.dp)
                                .clip(CircleShape)
                                .background(Color.White.copy(alpha = 0.1f))
                                .border(1.dp, Color.White.copy(alpha = 0.35f), CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                if (seat?.isBot == true) "🤖" else "+",
                                color = Color.White,
                                style = MaterialTheme.typography.titleSmall,
                            )
                        }
                    }
                    Spacer(Modifier.height(2.dp))
                    // The label follows the same order as the avatar: player name, then "Bot",
                    // then "Boş". Only real players get the brighter text.
                    Text(
                        if (seat?.userId != null) seat.name else if (seat?.isBot == true) "Bot" else "Boş",
                        color = Color.White.copy(alpha = if (seat?.userId != null) 0.95f else 0.6f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}

/**
 * Starts a game launch with the given name, fee and flag. It returns at once; the work runs in a
 * coroutine in scope.
 */
fun launchAction(
    appState: AppState,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    actions: AppNavigator,
    context: Context,
    cacheKey: String,
    serverId: Long,
    hasRequirement: Boolean
) {
    // busy is checked and set on the calling thread before the coroutine starts, so a second tap
    // that arrives before the flow begins is ignored.
    if (busy.value) return
    busy.value = true
    // Stores the request in appState before the flow runs; OkeySalonContent clears it the next
    // time the screen is entered.
    appState.pendingOkeyLaunch = Triple(cacheKey, serverId, hasRequirement)
    // Read once, before the coroutine, so the flow gets the account id as it was at tap time, or
    // null if there is none.
    val meId = appState.account.me.value?.id
    scope.launch {
        try {
            // Builds the live-start flow and invokes it with this coroutine's scope; busy is
            // handed to it as well.
            StartLiveFlow(meId, actions, context, appState, busy).invoke(this)
        } finally {
            // Runs on success, failure or cancellation, so the create button is always re-enabled
            // when the flow ends.
            busy.value = false
        }
    }
}

/**
 * Runs two requests in sequence, salon tables and then jetons, and writes the results into the
 * caller's states. Their order matters only in that loaded is set after both finish.
 */
suspend fun loadSalonState(
    appState: AppState,
    globalSalon: MutableState<List<OkeySalonTable>>,
    salonError: MutableState<String?>,
    globalJetons: MutableState<JetonDto?>,
    salonLoaded: MutableState<Boolean>,
) {
    // executeRequest gives a Result-style value, read below with getOrNull and exceptionOrNull.
    val s = ApiErrors.executeRequest { SalonFetch(appState)() }
    val dto = s.getOrNull()
    // On success the table list is replaced and the error cleared. On failure the previous list is
    // kept and only the error message is set. A success with no value clears the error and leaves
    // the list unchanged.
    if (dto != null) {
        globalSalon.value = dto.items
        salonError.value = null
    } else {
        salonError.value = s.exceptionOrNull()?.let { errorMessage(it) }
    }
    // Requested even when the salon call failed. A failed jeton call keeps the previous jeton
    // state, so jeton mode stays as it was.
    val j = ApiErrors.executeRequest { JetonsFetch(appState)() }
    j.getOrNull()?.let { globalJetons.value = it }
    // Set whether or not either request succeeded, which ends the first-load spinner.
    salonLoaded.value = true
}
