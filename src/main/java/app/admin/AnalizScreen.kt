@file:JvmName("AnalizScreenKt")

package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AnalizDto
import com.pelvalin.app.data.net.AnalizYetki
import com.pelvalin.app.data.net.CokmeDto
import kotlinx.coroutines.CoroutineScope

/** The analysis screen's periods: each pair is a period key and its label. */
@JvmField
val periodOptions: List<Pair<String, String>> = listOf("day" to "Bugün", "week" to "Bu hafta", "month" to "Bu ay", "all" to "Tümü")

/**
 * One or two metric tiles side by side (label over value) on [colors]' gradient; a tap on a tile
 * runs its setter ([FlagSetter]); DialogActionAdapter kind 0 restarts it.
 */
@Composable
fun PairRow(first: Pair<String, String>, second: Pair<String, String>?, colors: List<Color>, onFirst: Function0<*>, onSecond: Function0<*>? = null) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for ((tile, onTap) in listOfNotNull(first to onFirst, second?.let { it to onSecond })) {
            Column(
                Modifier.weight(1f).clip(RoundedCornerShape(12.dp)).background(Brush.linearGradient(colors))
                    .clickable { onTap?.invoke() }.padding(10.dp),
            ) {
                Text(tile.first, color = Color.White, style = MaterialTheme.typography.labelSmall)
                Text(tile.second, color = Color.White, style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}

/**
 * The loaded analysis of [period] (DialogActionAdapter kind 1) under [title]: [onBack] goes back to the panel,
 * [onPeriod] shows another period (a key of [periodOptions]), then its totals.
 */
@Composable
fun AnalizDetail(data: AnalizDto, period: String, onBack: () -> Unit, onPeriod: (String) -> Unit, title: String = "Analiz") {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("‹ Panel") }
            Text(title, style = MaterialTheme.typography.titleLarge)
        }
        Row { periodOptions.forEach { (key, label) -> TextButton(onClick = { onPeriod(key) }, enabled = key != period) { Text(label) } } }
        Text("Yeni üye ${data.newMembers} · misafir ${data.newGuests} · aktif ${data.activeUsers}")
        Text("Yükleme ${data.purchases} (${data.buyers} kişi) · 💎${data.diamondsBought} · ${data.revenue}")
        Text("Harcanan 💎${data.diamondsSpent} · hediye 💎${data.giftDiamonds} · kazanılan gold ${data.goldEarned}")
    }
}


/** The analysis as a screen of its own (ScreenContent kind 0): [AdminAnalyticsPanel] without the way back to the panel. */
@Composable
fun AnalizRoute(app: AppState, onOpenUser: (Long) -> Unit) = AdminAnalyticsPanel(app, null, onOpenUser)

/** One staff member's use of a permission in the analysis (SwitchFunction2 kind 7): who, the action, how often and when last; a tap runs [onClick]. */
@Composable
fun PermissionRow(row: AnalizYetki, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp)) {
        Text("${row.actorName} · ${row.role}")
        Text("${row.action}: ${row.count} · ${row.lastAt.take(16)}")
    }
}

/**
 * The crash reports the app sent (admin/crashes, loaded by ListLoader), newest first: a row a crash with its version
 * and count; a tap shows its stack (the first commit's DtoContentLambda).
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun CokmeReport(state: AppState) {
    val crashes = remember { mutableStateOf<List<Any?>?>(null) }
    val open = remember { mutableStateOf<CokmeDto?>(null) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = ListLoader(state, crashes) as suspend CoroutineScope.() -> Unit)
    val list = crashes.value.orEmpty().filterIsInstance<CokmeDto>()
    if (crashes.value != null && list.isEmpty()) Text("Çökme bildirimi yok")
    LazyColumn {
        items(list, key = { it.id }) { crash ->
            Column(Modifier.fillMaxWidth().clickable { open.value = crash }.padding(vertical = 8.dp)) {
                Text(crash.message, maxLines = 2)
                Text("${crash.appVersion} · ${crash.count}×")
            }
        }
    }
    open.value?.let { crash ->
        AlertDialog(
            onDismissRequest = { open.value = null },
            confirmButton = { TextButton({ open.value = null }) { Text("Kapat") } },
            // The first commit's DtoContentLambda: the version and count, and the stack (its first 6000 characters) to select and scroll.
            title = DtoContentLambda(crash, 0) as @Composable () -> Unit,
            text = DtoContentLambda(crash, 2) as @Composable () -> Unit,
        )
    }
}
