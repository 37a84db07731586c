package app.okey

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.auth.ActionRunner2
import app.login.composableAs
import app.family.OkeyTableSettingsContent
import app.ui.screen.RoomPkEndedWrapper

/** Background of the entry-fee badge on a salon table card. */
val TicketBadgeColor = Color(0xFF8E5CF7)

/**
 * Table setup in jeton mode: the first commit's table settings (app.family.OkeyTableSettingsContent), a practice table
 * ("alistirma" with 0) by default, else a section and one of its stakes, and whether the table is invite-only. In the
 * salon a stake above a known balance can't be opened; a room's table ([roomTable], its pay picker) opens through the
 * first commit's "Masayı aç" (RoomPkEndedWrapper kind 6 over FormSubmitAction's table kind), the server judging the stake.
 */
@Composable
fun CreateTableDialog(balance: Long?, onCreate: (String, Long, Boolean) -> Unit, onDismiss: () -> Unit, roomTable: Boolean = false) {
    val practice = remember { mutableStateOf(true) }
    val section = remember { mutableStateOf(okeySections.first()) }
    val stake = remember { mutableStateOf(section.value.stakes.first()) }
    val inviteOnly = remember { mutableStateOf(false) }
    val insufficient = !practice.value && balance != null && balance < stake.value
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            if (roomTable) {
                (remember(onCreate) { RoomPkEndedWrapper(onCreate as Function3<*, *, *, *>, practice, section, stake, inviteOnly) } as (Composer, Int) -> Unit)(currentComposer, 0)
            } else TextButton(
                // The first commit's submit (app.auth.ActionRunner2's last kind): a practice table, else the section and stake.
                onClick = remember(onCreate) { ActionRunner2(14, inviteOnly, practice, onCreate, section, stake) },
                enabled = !insufficient,
            ) { Text("Masa aç") }
        },
        // The first commit's "Vazgeç" label (CancelButtonContent).
        dismissButton = { TextButton(onClick = onDismiss, content = CancelButtonContent) },
        // The first commit's title, "🀄 Okey masası aç" (OkeyComposableLambda).
        title = composableAs(OkeyComposableLambda.INSTANCE),
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                OkeyTableSettingsContent(balance, insufficient, practice, section, stake, inviteOnly)
            }
        },
    )
}
