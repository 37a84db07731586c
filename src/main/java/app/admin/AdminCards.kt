package app.admin

import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.pelvalin.app.data.net.SupportMessageDto
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.components.FilterTabs
import com.pelvalin.app.data.net.AdminDealersDto

/**
 * Tabs of (value, label), each as wide as its label, in a row that scrolls where they outgrow the screen; [onSelect]
 * gets the tapped tab's value (its restart lambda: ComposeUpdateLambda kind 0).
 */
@Composable
fun SegmentedTabs(tabs: List<Pair<Int, String>>, selected: Int, onSelect: (Int) -> Unit) =
    FilterTabs(tabs.map { it.second }, tabs.indexOfFirst { it.first == selected }, { onSelect(tabs[it].first) }, Modifier.horizontalScroll(rememberScrollState()))

/**
 * Dealer [dealerId]'s line in tab 12 (its restart lambda: DialogContentLambda kind 1): name, number and balances from
 * [dealers], and "Kaldır", which takes the dealership away ([removeDealer]) unless [busy].
 */
@Composable
fun DealerSettings(dealerId: Long, dealers: AdminDealersDto, busy: Boolean, viewModel: AdminViewModel) {
    val dealer = dealers.items.firstOrNull { it.userId == dealerId } ?: return
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("${dealer.displayName} #${dealer.publicUid} · 💎${dealer.diamonds} · 🪙${dealer.gold}", Modifier.weight(1f))
        TextButton(onClick = { viewModel.runAction({ removeDealer(viewModel, dealer.userId)(); viewModel.refresh() }, "Bayilik kaldırıldı") }, enabled = !busy) { Text("Kaldır") }
    }
}

/**
 * A support message in the admin's inbox (its restart lambda: AdminComposableCaller kind 0): who sent it (a tap opens
 * them through [onOpenUser]), its text and the reply; an open one has a reply field whose text goes to [onReply] with
 * the message's id, unless [busy].
 */
@Composable
fun SupportMessageCard(message: SupportMessageDto, busy: Boolean, onOpenUser: (Long) -> Unit, onReply: (Long, String) -> Unit) {
    var reply by remember(message.id) { mutableStateOf("") }
    Column {
        Text(message.displayName ?: "#${message.userId}", Modifier.clickable { onOpenUser(message.userId) })
        Text(message.body)
        message.replyBody?.let { Text("↪ $it") }
        if (message.repliedAt == null) {
            OutlinedTextField(reply, { reply = it }, Modifier.fillMaxWidth(), label = { Text("Yanıt") })
            TextButton(onClick = { onReply(message.id, reply.trim()); reply = "" }, enabled = !busy && reply.isNotBlank()) { Text("Gönder") }
        }
    }
}
