package app.admin

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.login.composableAs
import app.auth.ComposeCallDispatcher
import app.nav.AppNavigator
import app.ui.rows.DispatchedScreen
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminDealersDto
import androidx.compose.foundation.lazy.LazyListScope
import app.image.painter.LambdaDispatcher

/** The hub's tabs as [AdminViewModel.onTabSelected] loads them, and the families, agencies, bots, showcase and levels screens: tab index and title. */
private val adminTabs = listOf(
    0 to "Kullanıcılar", 1 to "Çevrimiçi", 2 to "Şikayetler", 3 to "Aileler", 14 to "Ajanslar", 4 to "Cezalar", 6 to "Panel", 7 to "KYC",
    8 to "Bannerlar", 9 to "Moderatörler", 10 to "Moderatör işlemleri", 11 to "Maaş", 12 to "Bayiler", 13 to "Duyurular",
    15 to "Botlar", 16 to "Vitrin", 49 to "Canlı yerleşimi",
    17 to "Durum onayı", 26 to "Durum yarışı", 18 to "DM inceleme", 19 to "Aile sohbetleri", 20 to "Destek", 50 to "Destek ayarları", 21 to "Seviyeler", 22 to "Çökmeler", 23 to "Başvurular", 24 to "Jetonlar", 25 to "Kazanç ayarları", 60 to "Moderasyon analizi",
    40 to "Hakkımızda", 41 to "Oda sabitleme", 42 to "Yarışlar", 43 to "Boş koltuklar", 44 to "Misafir girişi", 45 to "Ses ayarları", 46 to "TaRZLand", 47 to "Noka ürünleri", 48 to "Mağaza",
    61 to "Oda duyurusu", 62 to "Sosyal hesaplar",
)

/** The open tab's loaded entries as (user id that [AdminViewModel.markItem] opens, or null; line shown). */
private fun AdminState.rows(): List<Pair<Long?, String>> = when (tab) {
    0 -> users.map { it.id to "${it.displayName} #${it.publicUid} ${it.status}" }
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
    val userOpened = remember { mutableStateOf(false) }
    LaunchedEffect(initialTab, openRoomId) {
        if (initialTab >= 0) vm.updateActiveCase(initialTab, vm.uiState.value.withdrawalStatus)
        // The route's user opens once: the first commit's StartTimerCoroutine (a positive id, not opened yet: markItem).
        @Suppress("UNCHECKED_CAST")
        (StartTimerCoroutine(openRoomId, vm, userOpened, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    @Suppress("UNCHECKED_CAST")
    BackHandler(onBack = remember(vm, nav) { SessionCheckAction(vm, nav, 0) } as () -> Unit)
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        ui.message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        val detail = ui.detail
        val kycDetail = ui.kycDetail
        when {
            detail != null -> AdminBannerEditor.userSettingsContent(
                detail, ui.isAdmin, ui.devices, vm, vm::clearDialog, ui.busy, null, ui::hasPower, ui.dealers ?: AdminDealersDto(),
            )
            kycDetail != null -> Restarted(ComposeCallDispatcher(kycDetail, ui, vm, 0, 8))
            ui.menu -> LazyColumn {
                items(adminTabs) { (tab, title) -> TextButton(onClick = { vm.changeTab(tab) }) { Text(title) } }
            }
            // The (AppState) screens are drawn through the first commit's restart lambda app.ui.rows.DispatchInvoker.
            // The (AppState, user opener) tabs through their restart lambda ScreenContent (3 and 4, 1, 2, 6, 7).
            ui.tab == 3 -> Restarted(ScreenContent(state, vm::markItem, 0, 3))
            ui.tab == 14 -> Restarted(ScreenContent(state, vm::markItem, 0, 4))
            ui.tab == 15 -> DispatchedScreen(state, 4)
            ui.tab == 16 -> DispatchedScreen(state, 21)
            ui.tab == 9 -> AdminSection(ui, vm, 17)
            ui.tab == 17 -> MomentReviewTab(state, vm, ui)
            ui.tab == 26 -> MomentRaceTab(state, vm)
            ui.tab == 18 -> DmReviewTab(state, vm, ui)
            ui.tab == 19 -> Restarted(ScreenContent(state, vm::markItem, 0, 1))
            ui.tab == 20 -> DispatchedScreen(state, 14)
            ui.tab == 23 -> Restarted(ScreenContent(state, vm::markItem, 0, 2))
            // The staff's sanctions by period (ModerationScreenKt.ModerationPanel), ScreenContent's kind 7.
            ui.tab == 60 -> Restarted(ScreenContent(state, vm::markItem, 0, 7))
            ui.tab == 2 -> ReportsTab(vm, ui)
            // Panel B's sections (AdminPanelBSections.kt), drawn through their restart lambda StoreComposableDispatcherSimple.
            ui.tab == 1 -> AdminSection(ui, vm, 15)
            ui.tab == 6 -> { AdminSection(ui, vm, 3); DashboardSheet(state, vm, nav) }
            ui.tab == 8 -> AdminSection(ui, vm, 5)
            ui.tab == 10 -> AdminSection(ui, vm, 18)
            ui.tab == 11 && ui.maasAlt == 3 -> AdminSection(ui, vm, 7)
            ui.tab == 11 && ui.maasAlt == 4 -> Column { MaasTabs(ui, vm); Restarted(ScreenContent(state, vm::markItem, 0, 6)) }
            ui.tab == 11 -> AdminSection(ui, vm, 13)
            ui.tab == 12 -> AdminSection(ui, vm, 9)
            ui.tab == 13 -> Column { AdminSection(ui, vm, 11); AdminSection(ui, vm, 12) }
            ui.tab == 21 -> AdminSection(ui, vm, 4)
            ui.tab == 22 -> DispatchedScreen(state, 2)
            ui.tab == 24 -> DispatchedScreen(state, 10)
            ui.tab == 25 -> DispatchedScreen(state, 9)
            ui.tab == 40 -> AboutSettingsScreen(state)
            // The pins and the live page's room layout are the first commit's LiveRoomOrderSection and LiveLayoutScreen.
            ui.tab == 41 -> DispatchedScreen(state, 12)
            ui.tab == 49 -> DispatchedScreen(state, 22)
            ui.tab == 50 -> DispatchedScreen(state, 20)
            ui.tab == 42 -> RaceSettingsScreen(ui, vm)
            ui.tab == 43 -> DispatchedScreen(state, 7)
            ui.tab == 44 -> DispatchedScreen(state, 5)
            ui.tab == 45 -> DispatchedScreen(state, 8)
            ui.tab == 46 -> DispatchedScreen(state, 15)
            ui.tab == 47 -> DispatchedScreen(state, 13)
            ui.tab == 48 -> Restarted(StoreComposableDispatcher(ui, vm, state, 0, 3))
            ui.tab == 61 -> RoomNoticeScreen(state)
            ui.tab == 62 -> SocialLinksSettingsScreen(state)
            else -> {
                Text(adminTabs.firstOrNull { it.first == ui.tab }?.second.orEmpty(), style = MaterialTheme.typography.titleLarge)
                TextButton(onClick = { vm.onTabSelected(ui.tab) }, enabled = !ui.loading, content = composableAs(composableLambdaInstance(1_466_350_812, true, RefreshButtonLambda(ui, 0))))
                if (ui.loading) CircularProgressIndicator()
                if (ui.tab == 0) AdminSection(ui, vm, 0)
                // The sanctions' and the KYC queue's rows are the first commit's AdminListItemRenderer (kind 2 and 0); the
                // sanctions' list is the first commit's LambdaDispatcher kind 8 (keyed and typed rows of kind 2).
                val renderedRows = when (ui.tab) { 7 -> ui.kycQueue to 0; else -> null }
                if (ui.tab == 4 || ui.tab == 5) {
                    @Suppress("UNCHECKED_CAST")
                    LazyColumn(content = LambdaDispatcher(ui.sanctions, ui, vm, 8) as LazyListScope.() -> Unit)
                } else if (renderedRows != null) LazyColumn {
                    val (list, kind) = renderedRows
                    items(list.size, itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, AdminListItemRenderer(list, ui, vm, kind))))
                } else LazyColumn {
                    items(ui.rows()) { (userId, line) ->
                        val open = Modifier.clickable(enabled = userId != null) { vm.markItem(userId!!) }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(line, Modifier.weight(1f).then(open).padding(vertical = 8.dp))
                            // A user's row also has the first commit's "Aç" button (ComposableActionLambda), which opens the user.
                            ui.users.takeIf { ui.tab == 0 }?.firstOrNull { it.id == userId }?.let { user ->
                                composableAs<@Composable () -> Unit>(composableLambdaInstance(-54973687, true, ComposableActionLambda(vm, user, 1)))()
                            }
                        }
                    }
                }
            }
        }
    }
}
