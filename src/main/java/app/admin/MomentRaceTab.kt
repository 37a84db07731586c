package app.admin

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.window.DialogProperties
import app.feature.appTextFieldColors
import app.family.AdminMomentRaceFetch
import app.family.RoomComposableCache
import app.login.composableAs
import app.family.AdminMomentRacePoller
import app.auth.ActionRunner
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MomentRaceBanItem
import com.pelvalin.app.data.net.MomentRankItem
import com.pelvalin.app.data.net.MomentRankingDto

/**
 * The hub's status race tab: the first commit's list (RoomStateHandler.MomentRankingContent) over
 * AdminMomentRacePoller's ranking and those taken out this round. An entry's tap shows its estimated gold and asks
 * for the reason to take it out of the round (the first commit's ActionRunner kind 7 → runMomentRankRemoval); one taken out
 * opens the user's card.
 */
@Composable
fun MomentRaceTab(state: AppState, vm: AdminViewModel) {
    val ranking = remember { mutableStateOf<MomentRankingDto?>(null) }
    val bans = remember { mutableStateOf<List<MomentRaceBanItem>>(emptyList()) }
    val notice = remember { mutableStateOf<String?>(null) }
    val selected = remember { mutableStateOf<Any?>(null) }
    val picked = remember { mutableStateOf<MomentRankItem?>(null) }
    val reason = remember { mutableStateOf("Kurallara aykırı davrandığınız için bu turun durum yarışından çıkarıldınız.") }
    val scope = rememberCoroutineScope()
    LaunchedEffect(state) { AdminMomentRacePoller(state, ranking, bans).invoke() }
    // Read again after each removal, taken or refused (runMomentRankRemoval counts the attempts).
    val removals = remember { mutableIntStateOf(0) }
    LaunchedEffect(removals.intValue) {
        if (removals.intValue > 0) AdminMomentRaceFetch(state).invoke()?.let { ranking.value = it.ranking; bans.value = it.bans }
    }
    val onItemClick: (Any?) -> Any? = { item ->
        when (item) {
            is MomentRankItem -> { selected.value = item.userId; picked.value = item }
            is MomentRaceBanItem -> vm.markItem(item.userId)
        }
        Unit
    }
    @Suppress("UNCHECKED_CAST")
    LazyColumn { RoomStateHandler.MomentRankingContent(ranking, notice, onItemClick, selected, bans as MutableState<List<*>>)(this) }
    val entry = picked.value ?: return
    AlertDialog(
        onDismissRequest = { picked.value = null },
        confirmButton = {
            // The first commit's confirm (app.auth.ActionRunner kind 7): closes the dialog and runs runMomentRankRemoval.
            @Suppress("UNCHECKED_CAST")
            // Its labels are the first commit's "Çıkar" and "Vazgeç" (RoomComposableCache 4, 5).
            TextButton(onClick = ActionRunner(7, scope, picked as MutableState<Any?>, reason as MutableState<Any?>, notice, entry, state, removals), content = composableAs<@Composable RowScope.() -> Unit>(RoomComposableCache.roomLambda4))
        },
        dismissButton = { TextButton(onClick = { picked.value = null }, content = composableAs<@Composable RowScope.() -> Unit>(RoomComposableCache.roomLambda5)) },
        title = { Text(entry.displayName) },
        text = { OutlinedTextField(reason.value, { reason.value = it }, colors = appTextFieldColors()) },
        // Not the platform's width: its wrap-width window, measured at two widths each pass, keeps the field relaying out.
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}
