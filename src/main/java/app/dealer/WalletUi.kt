@file:JvmName("WalletUiKt")

package app.dealer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.TextButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.TopBar
import app.feature.LabeledValue
import app.feature.formatGroupedNumber
import app.nav.AppNavigator
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The locale the wallet screens format amounts and dates in. */
@JvmField
val locale: Locale = Locale.forLanguageTag("tr-TR")

/**
 * The gold screen (route "earnings"): gold into diamonds at the configured rate; a dealer also finds
 * a user by public id and sends diamonds, and sees what it sent.
 */
@Composable
fun goldScreen(state: AppState, nav: AppNavigator) {
    val vm = viewModel { DiamondGiftViewModel(state) }
    val ui by vm.state.collectAsState()
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Altın", nav::goBack)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val config = ui.config
            (ui.error ?: ui.done)?.let { Text(it, color = if (ui.error != null) PaletteTheme.danger else PaletteTheme.success) }
            if (config == null) return@Column
            LabeledValue("Elmas oranı", value = "%" + formatGroupedNumber(config.rateBp / 100L))
            val gold = remember { mutableStateOf("") }
            AmountField(gold, "Altın (en az ${config.minGold})")
            Button(
                { gold.value.toLongOrNull()?.let { amount -> vm.viewModelScope.launch { vm.exchangeGold(amount, UUID.randomUUID().toString()) { gold.value = "" } } } },
                Modifier.fillMaxWidth(),
                enabled = config.enabled && !ui.busy && (gold.value.toLongOrNull() ?: 0L) >= config.minGold,
            ) { Text("Elmasa çevir") }
            if (config.dealer?.canSend != true) return@Column
            val userId = remember { mutableStateOf("") }
            AmountField(userId, "Kullanıcı ID")
            Button({ ParseAndSubmitAction(vm, userId, 0).invoke() }, Modifier.fillMaxWidth(), enabled = !ui.busy) { Text("Bul") }
            ui.recipient?.let { recipient ->
                LabeledValue(recipient.displayName, value = "ID: " + recipient.publicUid)
                val diamonds = remember { mutableStateOf("") }
                AmountField(diamonds, "Elmas")
                Button(
                    { diamonds.value.toLongOrNull()?.let { amount -> vm.viewModelScope.launch { sendDealerGoldResult(vm, recipient, amount, UUID.randomUUID().toString()) { diamonds.value = "" } } } },
                    Modifier.fillMaxWidth(),
                    enabled = !ui.busy && (diamonds.value.toLongOrNull() ?: 0L) > 0L,
                ) { Text("Gönder") }
            }
            ui.transfers.forEach { LabeledValue("→ " + it.toUserId, value = formatGroupedNumber(it.amount)) }
        }
    }
}

/** The gift history (route "gifts/history"): gifts received or sent, newest first, a page at a time. */
@Composable
fun giftHistoryScreen(state: AppState, nav: AppNavigator) {
    val vm = viewModel { StatusViewModel(state) }
    val ui by vm.state.collectAsState()
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Hediye geçmişi", nav::goBack)
        Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf("received" to "Gelen", "sent" to "Giden").forEach { (key, label) ->
                FilterChip(ui.direction == key, { if (ui.direction != key) vm.setStatus(key) }, label = { Text(label) })
            }
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val items = ui.items ?: return@Column
            if (items.isEmpty()) Text("Henüz hediye yok", color = PaletteTheme.palette.mutedText)
            items.forEach { item ->
                LabeledValue("${item.counterpart.displayName} · ${item.gift.nameTr} ×${item.quantity}", value = formatGroupedNumber(item.totalDiamond))
            }
            if (ui.cursor != null) {
                TextButton({ @Suppress("UNCHECKED_CAST") vm.viewModelScope.launch(block = SubmitSuspendLambda(vm, null) as suspend CoroutineScope.() -> Unit) }, enabled = !ui.loadingMore) { Text("Daha fazla") }
            }
        }
    }
}

@Composable
private fun AmountField(value: MutableState<String>, label: String) {
    OutlinedTextField(
        value.value, { text -> value.value = text.filter { it.isDigit() }.take(12) }, Modifier.fillMaxWidth(),
        label = { Text(label) }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}
