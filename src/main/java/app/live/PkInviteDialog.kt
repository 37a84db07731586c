package app.live

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.PkBattleDto
import com.pelvalin.app.data.net.PkInviteEvent
import java.time.Instant
import kotlinx.coroutines.launch

/**
 * The PK invite another host sent: counts down to the invite's expiry, accepts (StartPkBattle,
 * then [onAccepted] with the battle) or declines (DismissPkInvite); an expired invite is dropped
 * by PkInviteTimeout. Its two buttons carry the first commit's consent labels (ConsentDialogButton).
 */
@Composable
fun PkInviteDialog(app: AppState, invite: PkInviteEvent, onAccepted: (PkBattleDto) -> Unit) {
    val scope = rememberCoroutineScope()
    val loading = remember(invite.battleId) { mutableStateOf(false) }
    val error = remember(invite.battleId) { mutableStateOf<String?>(null) }
    val remaining = remember(invite.battleId) { mutableStateOf(invite.durationSeconds.toLong()) }
    // Without an expiry time the invite lasts durationSeconds from when it is shown.
    val endsAt = remember(invite.battleId) {
        invite.expiresAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
            ?: (System.currentTimeMillis() + invite.durationSeconds * 1000L)
    }
    LaunchedEffect(invite.battleId) { CountdownTimer(endsAt, remaining) }
    LaunchedEffect(invite.battleId, remaining.value) { PkInviteTimeout(invite.battleId, app, invite, remaining) }
    AlertDialog(
        onDismissRequest = {},
        title = { Text("PK daveti") },
        text = {
            Column {
                Text((invite.inviter?.displayName ?: "Bir yayıncı") + " seni PK'ya davet ediyor")
                Text("${remaining.value} sn")
                error.value?.let { Text(it, color = Color(0xFFFF6B6B)) }
            }
        },
        confirmButton = {
            TextButton(
                enabled = !loading.value,
                onClick = {
                    loading.value = true
                    error.value = null
                    scope.launch { StartPkBattle(app, invite, loading, onAccepted, error) }
                },
                content = ConsentDialogButton.ACCEPT,
            )
        },
        dismissButton = {
            TextButton(enabled = !loading.value, onClick = { scope.launch { DismissPkInvite(app, invite) } }, content = ConsentDialogButton.REJECT)
        },
    )
}
