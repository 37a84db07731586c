package app.cp

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.family.CpRequestAction
import app.family.CpState
import app.family.CpViewModel
import app.family.formatTimeLeft
import app.notifications.ListRow
import app.notifications.formatRelativeTime
import com.pelvalin.app.data.net.CardDto
import com.pelvalin.app.data.net.CpDto
import com.pelvalin.app.data.net.MyCpResponse

/**
 * A CP (couple) offer's row: the other person's [card], when the offer was made ([since], ISO-8601) and [label]; the
 * row opens the person, [actions] sit at its end.
 */
@Composable
fun CpProfileCard(card: CardDto, since: String, label: String, onOpen: () -> Any?, actions: @Composable () -> Unit) {
    ListRow(card.displayName, card.avatarUrl, "${formatRelativeTime(since)} · $label", { onOpen() }, trailing = actions)
}

/** Decline and accept for an incoming offer [cp]; both wait while the CP state in [state] is busy. */
@Composable
fun CpCardActions(state: State<*>, viewModel: CpViewModel, cp: CpDto, response: MyCpResponse) {
    val busy = (state.value as CpState).busy
    TextButton(onClick = { CpRequestAction(viewModel, cp, 0).invoke() }, enabled = !busy) { Text("Reddet") }
    TextButton(onClick = { CpRequestAction(viewModel, cp, 1).invoke() }, enabled = !busy) { Text("Kabul et") }
}

/** Time left until an ISO-8601 instant, as the family competitions show it ("1g 5s", "04:10:00"). */
fun formatRemainingTime(iso: String): String = formatTimeLeft(System.currentTimeMillis(), iso)
