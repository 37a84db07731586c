package app.cp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.admin.CpOfferRequest
import app.family.CpRequestAction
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

/** Decline and accept for an incoming offer [cp]: the first commit's buttons, CpOfferRequest kinds 1 and 0. */
@Composable
fun CpCardActions(state: State<*>, viewModel: CpViewModel, cp: CpDto, response: MyCpResponse) {
    CpOfferRequest(remember(viewModel, cp) { CpRequestAction(viewModel, cp, 0) }, 1).invoke(currentComposer, 0)
    CpOfferRequest(remember(viewModel, cp) { CpRequestAction(viewModel, cp, 1) }, 0).invoke(currentComposer, 0)
}

/** Time left until an ISO-8601 instant, as the family competitions show it ("1g 5s", "04:10:00"). */
fun formatRemainingTime(iso: String): String = formatTimeLeft(System.currentTimeMillis(), iso)
