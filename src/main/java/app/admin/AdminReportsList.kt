package app.admin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.FilterTabs
import app.login.composableAs
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.AdminReport
import kotlinx.coroutines.launch

// The pieces LazyListContent lays out: mode 0's moment review row, mode 1's reports list (AdminScreen's tab 2).

/** A pending moment's row: ListItemRenderer kind 0 for this one moment, its arguments in the same order. */
@Composable
fun LazyItemScope.PendingMomentRow(moment: Any?, video: MutableState<*>, state: AdminState, viewModel: AdminViewModel, deleting: MutableState<*>, banning: MutableState<*>) =
    ListItemRenderer(listOf(moment), video, state, viewModel, deleting, banning)(this, 0)

/** The report statuses the filter offers: the server's "open" and the actions [ReportStatusAction] sends. */
private val reportStatuses = listOf("open", "reviewing", "actioned", "dismissed")
private val reportStatusLabels = listOf("Açık", "İnceleniyor", "İşlem yapıldı", "Reddedildi")

/** Tab 2: the reports as [LazyListContent] mode 1 lists them. */
@Composable
fun ReportsTab(viewModel: AdminViewModel, state: AdminState) {
    val searchQuery = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val noting = remember { mutableStateOf("") }
    LazyColumn { LazyListContent(state, viewModel, searchQuery, note, noting)(this) }
}

/** The list's header: its title with the refresh, and a user search that opens the users tab on [searchQuery]. */
@Composable
fun SearchHeader(searchQuery: MutableState<String>, state: AdminState, viewModel: AdminViewModel) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Şikayetler", Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = viewModel::loadMore, enabled = !state.loading, content = composableAs(composableLambdaInstance(1_466_350_812, true, RefreshButtonLambda(state, 0))))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(searchQuery.value, { searchQuery.value = it }, Modifier.weight(1f), label = { Text("Kullanıcı ara") }, singleLine = true)
            TextButton(onClick = { ActionReference(1, viewModel)(searchQuery.value.trim()); viewModel.changeTab(0) }) { Text("Ara") }
        }
    }
}

/** The reports' status filter ([statusUpdateLambda] kind 0). */
@Composable
fun FilterBar(state: AdminState, viewModel: AdminViewModel) =
    FilterTabs(reportStatusLabels, reportStatuses.indexOf(state.reportStatus), statusUpdateLambda(0, viewModel, reportStatuses))

@Composable
fun EmptyListMessage() = Text("Kayıt yok", Modifier.padding(16.dp), color = PaletteTheme.palette.mutedText)

/**
 * A report: its line (a user's opens the user, [ReportStatusAction]'s last kind), its statuses, and its handling with a
 * note ([complaintResolve]), typed in [note] while [noting] holds this report's id.
 */
@Composable
fun RecordRow(report: AdminReport, state: AdminState, note: MutableState<String>, viewModel: AdminViewModel, noting: MutableState<String>) {
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        val open = Modifier.clickable(enabled = report.targetType == "user", onClick = { ReportStatusAction(viewModel, report, 3).invoke() })
        Text("#${report.id} ${report.targetType} ${report.reasonCode} ${report.status}", open.padding(vertical = 8.dp))
        report.detail?.let { Text(it, color = PaletteTheme.palette.mutedText) }
        // A family chat message's report shows the message: the first commit's AdminFamilyChatMessageCard through its
        // restart lambda (DialogContentLambda kind 2); its sender opens their card, "Mesajı kaldır" removes the message.
        if (report.targetType == "family_chat") {
            Restarted(DialogContentLambda(viewModel.appContainer, report.targetId, state.busy, { id: Long -> viewModel.markItem(id) }, 0, 2))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            TextButton(onClick = { ReportStatusAction(viewModel, report, 0).invoke() }, enabled = !state.busy) { Text("İncele") }
            TextButton(onClick = { ReportStatusAction(viewModel, report, 2).invoke() }, enabled = !state.busy) { Text("Reddet") }
            TextButton(onClick = { noting.value = report.id.toString(); note.value = "" }) { Text("İşlem yap") }
        }
        if (noting.value == report.id.toString()) {
            // The review's heading names the report (the first commit's ComplaintReviewTitle).
            composableAs<@Composable () -> Unit>(ComplaintReviewTitle(report.id))()
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(note.value, { note.value = it }, Modifier.weight(1f), label = { Text("Not") })
                // The first commit's ClearAndInvokeAction (kind 1): the review closed, then the report handled with the note.
                @Suppress("UNCHECKED_CAST")
                TextButton(onClick = ClearAndInvokeAction({ id: Long -> scope.launch { complaintResolve(viewModel, id, note.value) } }, report.id, noting, 1) as () -> Unit) { Text("Gönder") }
            }
        }
    }
}
