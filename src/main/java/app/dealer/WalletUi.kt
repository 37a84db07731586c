@file:JvmName("WalletUiKt")

package app.dealer

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.currentComposer
import app.room.RoomPanelItem
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.TextButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.room.TextSanitizer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.TopBar
import app.feature.LabeledValue
import app.forms.FormFields
import app.feature.formatGroupedNumber
import app.login.showDealerDetails
import app.login.showDealerPopup
import app.login.showDealerRecipientSheet
import app.login.showGoldExchangeSheet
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
 * The gold screen (route "earnings"): the gold balance; gold into diamonds at the configured rate, or handed to a coin
 * dealer, each in its sheet; a dealer sees its account and the gold handed to it, and one that may send finds a user by
 * public id and sends diamonds, and sees what it sent.
 */
@Composable
fun goldScreen(state: AppState, nav: AppNavigator) {
    val vm = viewModel { DiamondGiftViewModel(state) }
    val ui by vm.state.collectAsState()
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Altın", nav::goBack)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val config = ui.config
            ui.error?.let { Text(it, color = PaletteTheme.danger) }
            // What was done shows as a toast and is then cleared (the first commit's ToastErrorSuspend).
            val context = LocalContext.current
            LaunchedEffect(ui.done, block = ToastErrorSuspend(ui, context, vm, null) as suspend CoroutineScope.() -> Unit)
            if (config == null) return@Column
            val me by state.meState.collectAsState()
            val gold = me?.wallet?.gold ?: 0L
            goldAmountRow("Gold bakiyen", gold, config.enabled)
            LabeledValue("Elmas oranı", value = "%" + formatGroupedNumber(config.rateBp / 100L))
            // The first commit's sheets: 1 gold into diamonds, 2 gold to a coin dealer, 3 a dealer's diamonds to a user.
            val sheet = remember { mutableStateOf(0) }
            val close = { sheet.value = 0 }
            Button({ sheet.value = 1 }, Modifier.fillMaxWidth(), enabled = config.enabled && !ui.busy) { Text("Elmasa çevir") }
            OutlinedButton({ sheet.value = 2 }, Modifier.fillMaxWidth(), enabled = !ui.busy) { Text("Bayiye gold aktar") }
            val balance by state.diamonds.collectAsState()
            // The diamonds a dealer sends from are read again when the screen opens (the first commit's LoadSuspendLambda).
            LaunchedEffect(state, block = LoadSuspendLambda(state, null) as suspend CoroutineScope.() -> Unit)
            when (sheet.value) {
                1 -> showGoldExchangeSheet(vm, ui, gold, close)
                2 -> showDealerPopup(vm, ui, gold, close)
                3 -> showDealerRecipientSheet(vm, ui, balance ?: 0L, close)
            }
            if (config.dealer == null) return@Column
            // The dealer's account is the first commit's RoomPanelItem kind 12; its "Yenile" counts [reload] up, which reads
            // the config again.
            val reload = remember { mutableStateOf<Any?>(0) }
            LaunchedEffect(reload.value) { if (reload.value != 0) loadGoldExchangeConfig(vm) }
            val summary = remember { mutableStateOf<Any?>(ui) }.apply { value = ui }
            LazyColumn(Modifier.heightIn(max = 400.dp)) { item { RoomPanelItem(me?.publicUid, summary, reload, 12)(this, currentComposer, 0) } }
            if (config.dealer?.canSend != true) return@Column
            Button({ sheet.value = 3 }, Modifier.fillMaxWidth(), enabled = !ui.busy) { Text("Elmas gönder") }
            ui.transfers.forEach { LabeledValue("→ " + it.toName + " · ID " + it.toPublicUid, value = formatGroupedNumber(it.amount)) }
        }
    }
}

/** A note across the wallet screen (app.auth.ComposeStringLambda kind 17). */
@Composable
fun infoBanner(text: String) {
    Text(text, Modifier.fillMaxWidth().padding(8.dp), color = PaletteTheme.palette.mutedText)
}

/** A gold amount on its row: [text] and the amount, dimmed when not [enabled] (ComposeCallback restarts it). */
@Composable
fun goldAmountRow(text: String, value: Long, enabled: Boolean = true) {
    LabeledValue(text, value = "🪙 " + formatGroupedNumber(value))
    if (!enabled) Text("Şu an kapalı", color = PaletteTheme.palette.mutedText)
}

/** The gift history (route "gifts/history"): gifts received or sent, newest first, a page at a time. */
@Composable
fun giftHistoryScreen(state: AppState, nav: AppNavigator) {
    val vm = viewModel { StatusViewModel(state) }
    val ui by vm.state.collectAsState()
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Hediye geçmişi", nav::goBack)
        // A tab's index picks the direction through the first commit's DispatchLambda kind 20 (0 received, 1 sent).
        val select = remember(vm) { app.serialization.DispatchLambda(20, vm) }
        Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf("received" to "Gelen", "sent" to "Giden").forEachIndexed { index, (key, label) ->
                FilterChip(ui.direction == key, { if (ui.direction != key) select(index) }, label = { Text(label) })
            }
        }
        LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val items = ui.items ?: return@LazyColumn
            if (items.isEmpty()) item { Text("Henüz hediye yok", color = PaletteTheme.palette.mutedText) }
            // The first commit's rows: received gifts name their sender and the gold they brought.
            val row = HistoryItemContent(0, items, ui.direction == "received", nav)
            items(items.size) { row(this, it) }
            if (ui.cursor != null) item {
                TextButton({ @Suppress("UNCHECKED_CAST") vm.viewModelScope.launch(block = SubmitSuspendLambda(vm, null) as suspend CoroutineScope.() -> Unit) }, enabled = !ui.loadingMore) { Text("Daha fazla") }
            }
        }
    }
}

/**
 * The gold withdrawal (route "withdraw"): what can be drawn and when, the amount (or all of it), and
 * the requests made so far, a pending one cancellable.
 */
@Composable
fun withdrawScreen(state: AppState, nav: AppNavigator) {
    val vm = viewModel { RequestViewModel(state) }
    // The screen's start loads what can be drawn and the requests (the first commit's ResetSuspendLambda).
    LaunchedEffect(vm, block = ResetSuspendLambda(vm, null) as suspend CoroutineScope.() -> Unit)
    val ui by vm.state.collectAsState()
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Gold çek", EarningsActionRef(nav, 0))
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            ui.message?.let { Text(it, Modifier.clickable(onClick = EarningsActionRef(vm, 2)), color = PaletteTheme.palette.text) }
            val config = ui.config ?: return@Column
            if (config.kycStatus != "verified" || !config.ibanSet) {
                TextButton(EarningsActionRef(nav, 5)) { Text("Kimlik doğrulama ve IBAN") }
            }
            config.ibanMask?.let { LabeledValue("IBAN", value = it) }
            if (config.goldAvailable >= 0L) LabeledValue("Çekilebilir", value = formatGroupedNumber(config.goldAvailable) + " gold")
            if (config.withdrawDays.isNotEmpty()) LabeledValue("Çekim günleri", value = formatDays(config.withdrawDays))
            OutlinedTextField(
                ui.amount, { text -> vm.mutableState.update { it.copy(amount = text.filter(Char::isDigit).take(12)) } }, Modifier.fillMaxWidth(),
                label = { Text("Gold (en az ${formatGroupedNumber(config.minGold)})") }, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            if (config.taxStatusRequired) {
                OutlinedTextField(ui.taxStatus.orEmpty(), { vm.mutableState.update { s -> s.copy(taxStatus = it.ifBlank { null }) } }, Modifier.fillMaxWidth(), label = { Text("Vergi statüsü") }, singleLine = true)
            }
            TextButton(EarningsActionRef(vm, 8)) { Text("Tümü") }
            Button(EarningsActionRef(vm, 4), Modifier.fillMaxWidth(), enabled = config.enabled && !ui.submitting) { Text("Çekim talebi gönder") }
            ui.history.forEach { row ->
                LabeledValue("${formatDate(row.createdAt)} · ${row.status}", value = formatGroupedNumber(row.goldAmount) + " gold ≈ " + formatAmount(row.fiatAmount, row.fiatCurrency))
                if (row.status == "pending") {
                    TextButton({ vm.viewModelScope.launch { ApiErrors.executeRequest { cancelWithdrawal(state, row) }; vm.start() } }, enabled = !ui.submitting) { Text("İptal et") }
                }
            }
        }
    }
}

/**
 * Identity verification (route "kyc"): the status of the user's KYC, the form that sends it (name,
 * phone, ID number, IBAN and, where asked, an ID photo), and the IBAN alone once verified.
 */
@Composable
fun kycScreen(state: AppState, nav: AppNavigator) {
    val vm = viewModel { CountryViewModel(state) }
    val kyc by vm.nameState.collectAsState()
    val loading by vm.loadingState.collectAsState()
    val error by vm.errorState.collectAsState()
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Kimlik doğrulama", nav::goBack)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            error?.let { Text(it, color = PaletteTheme.danger) }
            val current = kyc ?: return@Column
            LabeledValue("Durum", value = kycStatusLabel(current.status))
            current.rejectReason?.takeIf { current.status == "rejected" }?.let { Text(it, color = PaletteTheme.danger) }
            current.ibanMask?.let { LabeledValue("IBAN", value = it) }
            val iban = remember { mutableStateOf("") }
            // The first commit's TextSanitizer: an IBAN as typed, upper-cased, letters, digits and spaces, at most 42
            // (34 characters in groups of four); a phone number's digits, '+' and spaces, at most 20.
            @Suppress("UNCHECKED_CAST")
            val ibanInput = remember(iban) { TextSanitizer(true, iban as MutableState<Any?>, 1) }
            if (current.status == "verified" || current.status == "pending") {
                if (current.ibanLocked) return@Column
                OutlinedTextField(iban.value, { ibanInput(it) }, Modifier.fillMaxWidth(), label = { Text("IBAN") }, singleLine = true)
                Button(
                    { vm.loadingState.value = true; vm.errorState.value = null; scope.launch { SetIbanFlowSuspend(vm, iban.value) { iban.value = "" } } },
                    Modifier.fillMaxWidth(), enabled = !loading && iban.value.isNotBlank(),
                ) { Text("IBAN kaydet") }
                return@Column
            }
            // The first commit's KycPrefillLambda: the KYC's real name fills a name not typed yet.
            val name = remember { mutableStateOf("") }
            val kycHolder = remember { mutableStateOf<Any?>(null) }.apply { value = current }
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(current, block = KycPrefillLambda(kycHolder, name, null) as suspend CoroutineScope.() -> Unit)
            val phone = remember { mutableStateOf("") }
            val nationalId = remember { mutableStateOf("") }
            val photo = remember { mutableStateOf<Uri?>(null) }
            val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) photo.value = uri }
            OutlinedTextField(name.value, { name.value = it.take(60) }, Modifier.fillMaxWidth(), label = { Text("Ad soyad") }, singleLine = true)
            @Suppress("UNCHECKED_CAST")
            val phoneInput = remember(phone) { TextSanitizer(false, phone as MutableState<Any?>, 1) }
            if (!current.phoneLocked) OutlinedTextField(phone.value, { phoneInput(it) }, Modifier.fillMaxWidth(), label = { Text(current.phoneMasked ?: "Telefon") },
                singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone))
            if (current.tcMasked == null) AmountField(nationalId, "T.C. kimlik no") else LabeledValue("T.C. kimlik no", value = current.tcMasked)
            if (!current.ibanLocked) OutlinedTextField(iban.value, { ibanInput(it) }, Modifier.fillMaxWidth(), label = { Text("IBAN") }, singleLine = true)
            if (current.idDocsRequired && !current.idPhoto) {
                TextButton({ pickPhoto.launch("image/*") }) { Text(if (photo.value == null) "Kimlik fotoğrafı seç" else "Kimlik fotoğrafı seçildi") }
            }
            // The first commit's form check (ActionRunner kind 9) refuses a bad form before it is sent.
            @Suppress("UNCHECKED_CAST")
            Button(
                app.auth.ActionRunner(9, vm, name.let { it as MutableState<Any?> }, phone.let { it as MutableState<Any?> }, iban, nationalId, photo, nav),
                Modifier.fillMaxWidth(),
                enabled = !loading && name.value.isNotBlank() && (!current.idDocsRequired || current.idPhoto || photo.value != null),
            ) { Text("Gönder") }
        }
    }
}

private fun kycStatusLabel(status: String): String = when (status) {
    "pending" -> "İnceleniyor"
    "verified" -> "Doğrulandı"
    "rejected" -> "Reddedildi"
    else -> "Gönderilmedi"
}

/** A wallet field under [label] showing [value]; each edit goes to [onValueChange] (CallbackInvoker kind 2). */
@Composable
fun inputField(onValueChange: (String) -> Unit, value: String, label: String) = FormFields.inputField(value, onValueChange, label)

/** A wallet line: [title] with [code] at its end and [message] under it (TextInvoker's other kind). */
@Composable
fun infoRow(title: String, code: String, message: String) {
    Column {
        LabeledValue(title, value = code)
        Text(message, style = MaterialTheme.typography.labelSmall, color = PaletteTheme.palette.secondary)
    }
}

@Composable
private fun AmountField(value: MutableState<String>, label: String) {
    OutlinedTextField(
        value.value, { text -> value.value = text.filter { it.isDigit() }.take(12) }, Modifier.fillMaxWidth(),
        label = { Text(label) }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}
