@file:JvmName("AnalizScreenKt")

package app.admin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AnalizYetki
import com.pelvalin.app.data.net.CokmeDto
import kotlinx.coroutines.CoroutineScope

/** The analysis screen's periods: each pair is a period key and its label. */
@JvmField
val periodOptions: List<Pair<String, String>> = listOf("day" to "Bugün", "week" to "Bu hafta", "month" to "Bu ay", "all" to "Tümü")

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
 * and count; a tap shows its device and stack.
 */
@Composable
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
            title = { Text("${crash.appVersion} · ${crash.count}×") },
            text = { Text("${crash.device} · Android ${crash.osVersion}\n${crash.stack.take(6000)}", Modifier.verticalScroll(rememberScrollState())) },
        )
    }
}
