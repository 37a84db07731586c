/*
 * Shows an admin moderation panel. Range chips pick a period, adminModAnaliz returns one
 * ModAnalizSatiri row per user, and the list draws each row as a card. Tapping a card opens a
 * bottom sheet that loads detail and log data for that user and range. ModerationPanel holds the
 * range, rows, error, selected-row and reload state. Closing the sheet or opening a user clears
 * the selected row, which removes the sheet. formatOrDash and formatDuration turn the row's
 * timestamps and second counts into display text.
 */
@file:JvmName("ModerationScreenKt")

package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme
import app.login.composableAs
import app.feature.UserAvatar
import app.feature.formatDateTime
import app.feature.formatGroupedNumber
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ModAnalizSatiri
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each first value is the range id sent to the API and matched again in ModerationCard. Each
 * second value is the chip label. List order sets chip order, and "day" is the initial id in
 * ModerationPanel.
 */
val timeRanges: List<Pair<String, String>> = listOf(Pair("day", "Bugün"), Pair("week", "Bu hafta"), Pair("month", "Bu ay"), Pair("all", "Tümü"))

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModerationPanel(appState: AppState, onOpenUser: (Long) -> Unit) {
    // Holds one of the timeRanges ids, and every chip click writes one here.
    val rangeState = remember { mutableStateOf("day") }
    // Null means loading or failed, and the list then shows no rows.
    val rowsState = remember { mutableStateOf<List<ModAnalizSatiri>?>(null) }
    val errorState = remember { mutableStateOf<String?>(null) }
    // A non-null value makes the bottom sheet appear for that row.
    val detailSatiriState = remember { mutableStateOf<ModAnalizSatiri?>(null) }
    // Counted up by the first commit's retry label (AdminStatKeys, beside this file's StatRow) to load a refused range again.
    val reloadState = remember { mutableIntStateOf(0) }
    
    // The effect is keyed on both range and reload counter, so picking a range or pressing retry
    // cancels any call in flight and fetches again. A retry with an unchanged range still restarts
    // because the counter changes.
    LaunchedEffect(rangeState.value, reloadState.intValue) {
        errorState.value = null
        // Clearing old rows first stops the previous range's data from showing under the newly
        // selected chip while loading.
        rowsState.value = null
        try {
            rowsState.value = appState.api.adminModAnaliz(rangeState.value)
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled fetch, caused by a key change or by leaving
            // composition, is not shown as an error message.
            throw e
        } catch (e: Exception) {
            // Falls back to toString when the exception has no message, so the error text is never
            // null once set.
            errorState.value = e.message ?: e.toString()
        }
    }
    
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
        contentPadding = PaddingValues(top = 8.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Range chips
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                timeRanges.forEach { (id, label) ->
                    val selected = id == rangeState.value
                    FilterChip(
                        selected = selected,
                        onClick = { rangeState.value = id },
                        label = { Text(text = label) }
                    )
                }
            }
        }
        // The error text and retry button sit between the chips and the rows. After a failure the
        // rows are null, so only these show.
        errorState.value?.let { error ->
            item { Text(text = error, color = MaterialTheme.colorScheme.error) }
            // Incrementing the counter re-keys the LaunchedEffect above, which clears the error
            // and fetches the same range again.
            item { TextButton(onClick = { reloadState.intValue++ }, content = { composableAs<@Composable () -> Unit>(AdminStatKeys.statKey)() }) }
        }
        items(rowsState.value.orEmpty()) { satiri ->
            ModerationDetails(satiri = satiri, onAction = { detailSatiriState.value = satiri })
        }
    }
    
    // Detail sheet
    detailSatiriState.value?.let { satiri ->
        ModerationCard(
            appState = appState,
            satiri = satiri,
            range = rangeState.value,
            onAction = { detailSatiriState.value = null },
            onOpenUser = { userId ->
                detailSatiriState.value = null
                onOpenUser(userId)
            }
        )
    }
}

/**
 * Shows a modal sheet with two tabs for one row and range. The parent removes the sheet by
 * clearing its selected row through onAction.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModerationCard(
    appState: AppState,
    satiri: ModAnalizSatiri,
    range: String,
    onAction: () -> Unit,
    onOpenUser: (Long) -> Unit
) {
    // Holds whatever adminModAnalizDetay returns, and the detail tab only shows its toString.
    val detailState = remember { mutableStateOf<Any?>(null) }
    val logsState = remember { mutableStateOf<List<Any>?>(null) }
    val selectedTabState = remember { mutableStateOf(0) }
    
    val scope = rememberCoroutineScope()
    
    // When the user or range changes, both values reset to null and two requests start side by
    // side. runCatching turns a failed request into null, so failure looks the same as still
    // loading.
    LaunchedEffect(satiri.userId, range) {
        detailState.value = null
        logsState.value = null
        scope.launch {
            detailState.value = runCatching { appState.api.adminModAnalizDetay(satiri.userId, range) }.getOrNull()
        }
        scope.launch {
            logsState.value = runCatching { appState.api.adminModAnalizLoglari(satiri.userId, range) }.getOrNull()
        }
    }
    
    ModalBottomSheet(onDismissRequest = onAction, containerColor = PaletteTheme.colors().background) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Header
            Text(
                text = satiri.displayName ?: "?",
                color = PaletteTheme.colors().textPrimary,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.clickable { onOpenUser(satiri.userId) }
            )
            // Shows the label for a known range id and the raw id for any other value.
            Text(
                text = timeRanges.firstOrNull { it.first == range }?.second ?: range,
                color = PaletteTheme.colors().textSecondary,
                style = MaterialTheme.typography.labelSmall
            )
            
            // Tabs: 0 = detail, 1 = logs
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The list index is the tab number compared with selectedTabState.
                listOf("Detay", "Kayıtlar").forEachIndexed { index, title ->
                    Text(
                        text = title,
                        color = if (selectedTabState.value == index) PaletteTheme.colors().accent else PaletteTheme.colors().textSecondary,
                        modifier = Modifier.clickable { selectedTabState.value = index }
                    )
                }
            }
            
            // The detail tab shows nothing until detail data arrives. The log tab shows nothing
            // until logs arrive or when none exist.
            if (selectedTabState.value == 0) {
                detailState.value?.let { detail ->
                    Text(text = detail.toString(), color = PaletteTheme.colors().textPrimary)
                }
            } else {
                logsState.value.orEmpty().forEach { log ->
                    Text(
                        text = log.toString(),
                        color = PaletteTheme.colors().textSecondary,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}

/**
 * Draws one clickable summary card per row: avatar with presence dot, name and id line, online
 * time, four action tiles and a one-line summary.
 */
@Composable
fun ModerationDetails(satiri: ModAnalizSatiri, onAction: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(PaletteTheme.colors().surface)
            .clickable(onClick = onAction)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Header
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The dot is aligned to the avatar's bottom-end corner. Its surface-coloured border
            // sets it apart from the avatar image.
            Box {
                UserAvatar(satiri.avatarUrl, satiri.displayName ?: "?", 44f)
                // Online status dot
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(13.dp)
                        .clip(CircleShape)
                        .background(Color(if (satiri.online) 0xFF2ECC71 else 0xFF9E9E9E))
                        .border(2.dp, PaletteTheme.colors().surface, CircleShape)
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            // Weight 1 lets the name column take the width left over, pushing the stats column to
            // the end. The single-line ellipsis keeps long names from wrapping.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = satiri.displayName ?: "?",
                    color = PaletteTheme.colors().textPrimary,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Shows publicUid when present, otherwise userId. An offline user gets the
                // last-seen time, or a dash when it is missing.
                Text(
                    text = "ID ${satiri.publicUid ?: satiri.userId} · " + if (satiri.online) "çevrimiçi" else "son görülme ${satiri.lastSeenAt.formatOrDash()}",
                    color = PaletteTheme.colors().textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // Stats
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = "⏱ ${satiri.onlineSeconds.formatDuration()}",
                    color = PaletteTheme.colors().accent,
                    style = MaterialTheme.typography.labelLarge
                )
                Text(
                    text = "çevrimiçi süre",
                    color = PaletteTheme.colors().textSecondary,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        
        // Action Chips
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // All four tiles get equal weight, so they split the row width evenly whatever their
            // counts.
            StatRow(label = "⛔ Ban", count = satiri.bans, color = Color(0xFFE53935), modifier = Modifier.weight(1f))
            StatRow(label = "🤐 Susturma", count = satiri.mutes, color = Color(0xFFFB8C00), modifier = Modifier.weight(1f))
            StatRow(label = "👢 Odadan atma", count = satiri.roomKicks, color = Color(0xFF8E24AA), modifier = Modifier.weight(1f))
            StatRow(label = "🪑 Koltuktan", count = satiri.seatKicks, color = Color(0xFF3949AB), modifier = Modifier.weight(1f))
        }
        
        // A total of exactly zero gets the no-activity text. Any other total lists targets, total
        // and last action time.
        val summary = if (satiri.total == 0L) "Bu dönemde yetki kullanmadı" else "${satiri.targets} kişiye yetki kullandı · toplam ${satiri.total} işlem · son ${satiri.lastActionAt.formatOrDash()}  ›"
        Text(
            text = summary,
            color = PaletteTheme.colors().textSecondary,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Draws one count tile. The background tint is stronger when the count is positive (alpha 0.22)
 * than at zero or below (0.08).
 */
@Composable
@JvmName("StatRow") // the name its restart lambda (RetryComposable kind 0) calls
fun StatRow(label: String, count: Long, color: Color, modifier: Modifier) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(color.copy(alpha = if (count > 0L) 0.22f else 0.08f))
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = formatGroupedNumber(count),
            color = PaletteTheme.colors().textPrimary,
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = label,
            color = PaletteTheme.colors().textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Null, empty or whitespace-only input gives a dash. Any other text goes to formatDateTime.
 */
internal fun String?.formatOrDash(): String = if (this.isNullOrBlank()) "—" else formatDateTime(this)

/**
 * Seconds become hours and minutes, and leftover seconds are dropped. For example, 3725 gives 1 h
 * and 2 min, so "1 sa 2 dk"; 3600 gives "1 sa 0 dk"; 59 gives "0 dk".
 */
internal fun Long.formatDuration(): String {
    val l = this
    val hours = l / 3600
    val minutes = (l % 3600) / 60
    return if (hours > 0) "$hours sa $minutes dk" else if (minutes > 0) "$minutes dk" else "0 dk"
}
