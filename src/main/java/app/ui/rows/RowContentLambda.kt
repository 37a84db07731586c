package app.ui.rows

import app.chat.SetConversationAction
import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.admin.AdminRefundsViewModel
import app.admin.AdminViewModel
import app.admin.RefundsState
import app.admin.RiskItemCard
import app.admin.clearRisk
import app.family.FamilyMessageViewModel
import app.family.FamilyRequestAction
import androidx.compose.foundation.layout.RowScope
import app.family.SettingsComposableCache
import app.login.composableAs
import app.login.invokeComposable
import app.nav.AppNavigator
import com.pelvalin.app.data.net.AdminRiskItem
import com.pelvalin.app.data.net.AdminSanction
import com.pelvalin.app.data.net.CommentDto
import com.pelvalin.app.data.net.DmConversation
import com.pelvalin.app.data.net.FamilyRequestDto
import com.pelvalin.app.data.net.ProductDto
import com.pelvalin.app.data.net.SettlementRow
import com.pelvalin.app.data.net.SupportMessageDto

/**
 * Item content of the lazy lists whose rows need four captured values: `items[index]` is the row's
 * element and [kind] picks what the row shows and which of [first], [second] and [third] its clicks use.
 * 0 store products (recharge view model, activity, recharge state), 2 admin sanctions (-, admin view
 * model, -), 3 support messages (onSelect), 4 refund risk signals (onSelect with the user id, refunds view model, refunds state), 5 agency settlements
 * (callback, -, selected row), 6 family join requests (-, family view model, -), 7 moment comments
 * (navigator), 8 short result list (-, onSelect), 9 conversations (onOpen, -, selection), 10 entries
 * (onOpen, -, onAction).
 */
class RowContentLambda(
    val items: List<*>,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function4<Any?, Int, Composer, Int, Unit> {

    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        val dirty = if (changed and 0x30 == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        if (dirty and 0x91 == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val item = items[index]
        invokeComposable(composer) { RowFor(item) }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun RowFor(item: Any?) {
        when (kind) {
            0 -> {
                val product = item as ProductDto
                val state = (third as State<*>).value as RechargeState
                // The store's own price once billing knows the product, else the server's price.
                val price = state.playPrices[product.productId]?.oneTimePurchaseOfferDetails?.formattedPrice
                    ?: "${product.price} ${product.currency}".trim()
                ItemRow(
                    "💎 ${product.bonus}",
                    if (product.firstBonus > 0) "$price · +${product.firstBonus} ilk alım" else price,
                    if (state.buying == product.productId) "…" else "Satın al",
                ) { ActionDispatcher(first, second as Activity?, product, 0).invoke() }
            }
            2 -> {
                val sanction = item as AdminSanction
                val until = sanction.expiresAt?.let { " → $it" } ?: ""
                ItemRow(
                    sanction.displayName,
                    "${sanction.kind} · ${sanction.reason.orEmpty()} · ${sanction.startsAt}$until",
                    if (sanction.active) "Kaldır" else null,
                ) { (second as AdminViewModel).toggleBlock(sanction.id) }
            }
            3 -> {
                val message = item as SupportMessageDto
                ItemRow(message.displayName ?: "#${message.effectiveUserId}", message.body, null, onClick = { (first as (Any?) -> Any?)(message) })
            }
            4 -> {
                // The refund panel's risk card: its user through onSelect, its "Kapat" through the view model, off while busy.
                val risk = item as AdminRiskItem
                val vm = second as AdminRefundsViewModel
                RiskItemCard(risk, ((third as State<*>).value as RefundsState).busy, { vm.clearRisk(risk.id) }, { (first as (Any?) -> Any?)(risk.userId) })
            }
            5 -> {
                val row = item as SettlementRow
                ItemRow(
                    row.subjectName.ifEmpty { row.kind },
                    "${row.period} · ${row.payableGold} · ${row.status}",
                    null,
                    onClick = {
                        (third as MutableState<Any?>).value = row
                        (first as (Any?, Any?) -> Any?)(row, second)
                    },
                )
            }
            6 -> {
                val request = item as FamilyRequestDto
                val family = second as FamilyMessageViewModel
                Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text(request.displayName, fontWeight = FontWeight.SemiBold)
                    request.message?.let { Text(it) }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The first commit's answers: FamilyRequestAction kind 1 accepts, 0 rejects (respondToRequest),
                        // under the family page's labels (SettingsComposableCache 10 "Kabul", 9 "Reddet").
                        TextButton(onClick = FamilyRequestAction(family, request, 1) as () -> Unit, content = composableAs<@Composable RowScope.() -> Unit>(SettingsComposableCache.settingsLambda10))
                        TextButton(onClick = FamilyRequestAction(family, request, 0) as () -> Unit, content = composableAs<@Composable RowScope.() -> Unit>(SettingsComposableCache.settingsLambda9))
                    }
                }
            }
            7 -> {
                val comment = item as CommentDto
                ItemRow(comment.author.displayName, comment.body, null, onClick = { (first as AppNavigator).openUser(comment.author.userId) })
            }
            9 -> {
                val conversation = item as DmConversation
                val unread = if (conversation.unreadCount > 0) " (${conversation.unreadCount})" else ""
                // The bin puts the conversation into the selection (the first commit's SetConversationAction), whose dialog
                // deletes it (ConversationDeleter).
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        ItemRow(
                            conversation.partner.displayName + unread,
                            conversation.lastMessage?.body.orEmpty(),
                            null,
                            onClick = { (first as (Any?) -> Any?)(conversation) },
                        )
                    }
                    TextButton(SetConversationAction(conversation, third as MutableState<Any?>, 0)) { Text("🗑") }
                }
            }
            else -> {
                // 8: the callback is second; 10: it is first.
                val onSelect = (if (kind == 8) second else first) as (Any?) -> Any?
                ItemRow(item.toString(), "", null, onClick = { onSelect(item) })
            }
        }
    }

    /** A title and a line under it; a click on the row, or on the button when it has a label. */
    @Composable
    private fun ItemRow(title: String, subtitle: String, action: String?, onClick: () -> Unit) {
        val rowModifier = Modifier.fillMaxWidth().let { if (action == null) it.clickable(onClick = onClick) else it }
        Row(rowModifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.SemiBold)
                if (subtitle.isNotEmpty()) Text(subtitle)
            }
            if (action != null) TextButton(onClick = onClick) { Text(action) }
        }
    }
}
