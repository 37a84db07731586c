package app.admin

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.nav.AppNavigator
import com.pelvalin.app.AppState

/** The hub's tabs as [AdminViewModel.onTabSelected] loads them, and the families, agencies, bots and showcase screens: tab index and title. */
private val adminTabs = listOf(
    0 to "Kullanıcılar", 1 to "Çevrimiçi", 2 to "Şikayetler", 3 to "Aileler", 14 to "Ajanslar", 4 to "Cezalar", 6 to "Panel", 7 to "KYC",
    8 to "Bannerlar", 9 to "Moderatörler", 10 to "Moderatör işlemleri", 11 to "Maaş", 12 to "Bayiler", 13 to "Duyurular",
    15 to "Botlar", 16 to "Vitrin", 17 to "Çökmeler",
)

/** The open tab's loaded entries as (user id that [AdminViewModel.markItem] opens, or null; line shown). */
private fun AdminState.rows(): List<Pair<Long?, String>> = when (tab) {
    0 -> users.map { it.id to "${it.displayName} #${it.publicUid} ${it.status}" }
    1 -> online.map { it.id to "${it.displayName} ${it.roomTitle.orEmpty()}" }
    2 -> reports.map { it.targetId.takeIf { _ -> it.targetType == "user" } to "#${it.id} ${it.targetType} ${it.reasonCode} ${it.status}" }
    4, 5 -> sanctions.map { it.userId to "${it.displayName} ${it.kind} ${it.reason.orEmpty()}" }
    6 -> dashboard?.let { listOf(null to "Çevrimiçi ${it.onlineUsers} · Oda ${it.liveRooms} · Kullanıcı ${it.totalUsers} · Şikayet ${it.openReports}") }.orEmpty()
    7 -> kycQueue.map { it.userId to "${it.displayName} ${it.status}" }
    8 -> banners.map { null to "${it.placement} ${it.imageUrl}" }
    9 -> moderators.map { it.userId to "${it.displayName} (${it.actions7d})" }
    10 -> modActions.map { it.targetId to "${it.actorName} ${it.action} ${it.targetName.orEmpty()}" }
    11 -> when (maasAlt) {
        1 -> kycQueue.map { it.userId to "${it.displayName} ${it.status}" }
        3 -> salaryPolicy?.let { listOf(null to "${it.diamondsPerUsd} elmas = 1 USD · en az ${it.minUsd} USD") }.orEmpty()
        else -> withdrawals.map { it.userId to "${it.displayName} ${it.fiatAmount} ${it.fiatCurrency}" }
    }
    12 -> dealers?.items.orEmpty().map { it.userId to "${it.displayName} ${it.diamonds}" }
    13 -> broadcasts.map { it.targetUserId to it.body }
    else -> emptyList()
}

/**
 * The admin panel as the route graph opens it: the tab menu of the hub [AdminViewModel], the open
 * tab's list, and a user's detail. [initialTab] (route admin/maas/{alt}) opens the salary tab on
 * that sub-tab; [openRoomId] (route admin/user/{id}) opens that user. -1 leaves either alone.
 */
@Composable
fun AdminScreen(state: AppState, nav: AppNavigator, initialTab: Int = -1, openRoomId: Long = -1L) {
    val vm: AdminViewModel = viewModel(key = "admin") { AdminViewModel(state) }
    val ui by vm.stateFlow.collectAsState()
    LaunchedEffect(initialTab, openRoomId) {
        if (initialTab >= 0) vm.updateActiveCase(initialTab, vm.uiState.value.withdrawalStatus)
        if (openRoomId >= 0) vm.markItem(openRoomId)
    }
    @Suppress("UNCHECKED_CAST")
    BackHandler(onBack = remember(vm, nav) { SessionCheckAction(vm, nav, 0) } as () -> Unit)
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        ui.message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        val detail = ui.detail
        when {
            detail != null -> {
                Text(detail.displayName, style = MaterialTheme.typography.titleLarge)
                Text("#${detail.publicUid} · ${detail.status} · Lv ${detail.userLevel}")
                TextButton(onClick = vm::clearDialog) { Text("Kapat") }
            }
            ui.menu -> LazyColumn {
                items(adminTabs) { (tab, title) -> TextButton(onClick = { vm.changeTab(tab) }) { Text(title) } }
            }
            ui.tab == 3 -> AdminFamiliesScreen(state, vm::markItem)
            ui.tab == 14 -> AdminAgenciesScreen(state, vm::markItem)
            ui.tab == 15 -> AdminBotsScreen(state)
            ui.tab == 16 -> VitrinScreen(state)
            ui.tab == 17 -> CokmeReport(state)
            else -> {
                Text(adminTabs.firstOrNull { it.first == ui.tab }?.second.orEmpty(), style = MaterialTheme.typography.titleLarge)
                if (ui.loading) CircularProgressIndicator()
                LazyColumn {
                    items(ui.rows()) { (userId, line) ->
                        val open = Modifier.clickable(enabled = userId != null) { vm.markItem(userId!!) }
                        Text(line, Modifier.fillMaxWidth().then(open).padding(vertical = 8.dp))
                    }
                }
            }
        }
    }
}
