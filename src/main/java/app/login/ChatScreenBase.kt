@file:JvmName("ChatScreenBase")

package app.login

import android.widget.Toast
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.components.TopBar
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.font.FontWeight
import app.dealer.ButtonLambda
import app.dealer.ComposeLambdas
import app.dealer.ContentComposable
import app.dealer.DealerSection
import app.dealer.DiamondGiftViewModel
import app.dealer.GoldExchangeContent
import app.dealer.GoldExchangeState
import app.dealer.HistoryItemContent
import app.dealer.ResetStateSuspend
import app.dealer.SheetContentLambda
import kotlinx.coroutines.CoroutineScope
import app.feature.formatGroupedNumber
import java.util.UUID
import app.earn.ApplyFormViewModel
import app.earn.ApplyFormItem
import app.earn.SlotContentRenderer
import androidx.compose.foundation.layout.RowScope
import app.family.ActionReference2
import app.family.CheckinHandler
import app.family.CheckinViewModel
import app.family.ClaimTaskAction
import app.family.SpacingTokens
import app.family.TasksContent
import app.room3.PrimaryButton
import com.pelvalin.app.data.net.TasksResponse
import app.earn.ChatComposerViewModel
import app.media.ui.MultiCallback
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.feature.BrandHeader
import app.nav.AppNavigator
import app.feature.appTextFieldColors
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.AppConfigDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * The screens of the start path: the splash, the login and the sign-up. Each is a column on the
 * palette's background with the brand on top; the work is done by the view models and flows beside
 * this file (SplashFlow, GuestViewModel with SubmitLambda, RegisterViewModel with RegisterFlow).
 */

/** A screen-wide flag that the room's cylaRaStateUpdater hands on as the audio room's video state; off until set. */
@JvmField
var enabled = false

/** The splash: picks the first route through [SplashFlow]; a maintenance or forced-update config stays on screen. */
@Composable
fun SplashWithAppStatus(state: AppState, onDestination: (String) -> Unit) {
    val blocking = remember { mutableStateOf<AppConfigDto?>(null) }
    LaunchedEffect(state) { SplashFlow(state, onDestination, blocking).run() }
    AuthColumn {
        val config = blocking.value
        when {
            config == null -> CircularProgressIndicator(color = PaletteTheme.accent)
            config.maintenance.active -> Notice(config.maintenance.message ?: "Kısa bir bakım çalışması yapıyoruz. Birazdan tekrar dene.")
            else -> Notice("Uygulamanın yeni sürümü gerekli. Devam etmek için güncelle.")
        }
    }
}

/**
 * Login with an e-mail address or phone number and a password; when the server asks for it, the
 * 6-digit code sent to the user follows. [onLoggedIn] runs once the session is saved.
 */
@Composable
fun showLoginScreen(
    state: AppState,
    onRegister: () -> Unit,
    onForgotPassword: () -> Unit,
    onLoggedIn: () -> Unit,
    onBack: () -> Unit,
) {
    val vm = viewModel { GuestViewModel(state) }
    val busy = vm.loading.value
    AuthColumn {
        if (vm.avatar.value == null) {
            Field(vm.name.value, OtpInputLambda(vm, 1), "E-posta ya da telefon", KeyboardType.Email)
            Field(vm.email.value, OtpInputLambda(vm, 2), "Şifre", KeyboardType.Password, secret = true)
            ErrorLine(vm.phone.value)
            SubmitButton("Giriş yap", busy, SubmitLambda(vm, onLoggedIn, 1))
            TextButton(onForgotPassword, content = composableAs(ComposableCache.fourthLambda))
            TextButton(onRegister, content = composableAs(ComposableCache.fifthLambda))
            TextButton(onBack, content = composableAs(GuestComposableCache.seventhLambda))
        } else {
            Notice("E-postana gönderdiğimiz 6 haneli kodu gir.")
            Field(vm.bio.value, OtpInputLambda(vm, 0), "Kod", KeyboardType.Number)
            ErrorLine(vm.phone.value)
            SubmitButton("Doğrula", busy, SubmitLambda(vm, onLoggedIn, 0))
            // Back to the password step: the pending login is dropped.
            TextButton({ vm.avatar.value = null; vm.setPhone(null) }, content = composableAs(ComposableCache.thirdLambda))
        }
    }
}

/**
 * Sign-up: the e-mail address or phone number first (a code is sent to it when the server wants
 * one), then the code, a name and the password twice. [onDone] runs once the session is saved.
 */
@Composable
fun RegisterScreen(state: AppState, onBack: () -> Unit, onDone: () -> Unit) {
    val vm = viewModel { RegisterViewModel(state) }
    val sentTo = vm.termsAccepted.value
    AuthColumn {
        Field(vm.identifierInput, FieldUpdateLambda(vm, 0), "E-posta ya da telefon", KeyboardType.Email)
        if (sentTo == null) {
            ErrorLine(vm.errorMessage)
            SubmitButton("Devam", vm.loading) { vm.submit() }
        } else {
            vm.selectedOption.value?.let { Notice(it) }
            if (vm.submitEnabled()) Field(vm.otpCode, FieldUpdateLambda(vm, 1), "Kod", KeyboardType.Number)
            Field(vm.nameInput, FieldUpdateLambda(vm, 4), "Adın", KeyboardType.Text)
            Field(vm.passwordInput, FieldUpdateLambda(vm, 2), "Şifre", KeyboardType.Password, secret = true)
            Field(vm.passwordConfirmInput, FieldUpdateLambda(vm, 3), "Şifre (tekrar)", KeyboardType.Password, secret = true)
            ErrorLine(vm.errorMessage)
            SubmitButton("Kayıt ol", vm.loading) {
                vm.errorMessage = when {
                    vm.submitEnabled() && vm.otpCode.length != 6 -> "6 haneli kodu gir."
                    vm.nameInput.isBlank() -> "Adını gir."
                    vm.passwordConfirmInput.length < 8 -> "Şifre en az 8 karakter olmalı."
                    vm.passwordInput != vm.passwordConfirmInput -> "Şifreler aynı değil."
                    else -> null
                }
                if (vm.errorMessage == null) {
                    vm.loading = true
                    vm.viewModelScope.launch { RegisterFlow(vm, onDone, sentTo, vm.nameInput.trim(), null)(this) }
                }
            }
            // A new code once the countdown has run out.
            val wait = vm.stepIndex.intValue
            TextButton({ vm.submit() }, enabled = wait == 0 && !vm.loading) {
                Text(if (wait > 0) "Kodu yeniden gönder ($wait sn)" else "Kodu yeniden gönder", color = PaletteTheme.palette.mutedText)
            }
        }
        TextButton(onBack, content = composableAs(GuestComposableCache.seventhLambda))
    }
}

/** A screen's header (app.room.SwitchLambda kind 7): ← running [onBack], [title] over [subtitle], then [actions]. */
@Composable
fun ScreenHeader(title: String, subtitle: String, onBack: () -> Unit, actions: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onBack) { Text("←") }
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold)
            if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
        actions()
    }
}

/** Messages to the staff (route "support"): the thread with their replies, and a box to write, within the day's limit. */
@Composable
fun MessageScreen(state: AppState, nav: AppNavigator) {
    val vm = viewModel { ChatComposerViewModel(state) }
    val support = vm.stateFlow.collectAsState()
    val ui by support
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Destek", nav::goBack)
        ErrorLine(ui.message)
        // The first commit's support list (MultiCallback kind 2): the form (its draft, today's count, the send button),
        // the thread's header, and each message keyed by its id, or the loading and empty items.
        LazyColumn(
            Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp),
            content = MultiCallback(vm, 2, support) as LazyListScope.() -> Unit,
        )
    }
}

/** The application form of a family or an agency ([kind], route "apply/{kind}"), with the user's earlier applications. */
@Composable
fun ApplyScreen(state: AppState, kind: String, nav: AppNavigator) {
    val vm = viewModel(key = "apply-$kind") { ApplyFormViewModel(state, kind) }
    val ui by vm.state.collectAsState()
    val me by state.me.collectAsState()
    val form = remember { mutableStateOf<Any?>(null) }.apply { value = ui }
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar(if (kind == "family") "Aile başvurusu" else "Ajans başvurusu", nav::goBack)
        LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The identity's state, the first commit's KYC banner (KycComposables kind 2): unverified, it opens the KYC form.
            val kycStatus = me?.kycStatus.orEmpty()
            item { KycComposables(kycStatus, kycStatus == "verified", nav).invoke(null, currentComposer, 0) }
            // A family's cost (the first commit's SlotContentRenderer.createFamilySlot), then its form (ApplyFormItem: the
            // name, a family's tag or an agency's phone, the description, "Başvur" while nothing is on its way).
            if (kind == "family") item { with(SlotContentRenderer.createFamilySlot) { RenderItem() } }
            item { with(ApplyFormItem(vm, kind == "family", !ui.sending, form)) { Content() } }
            item { ErrorLine(ui.message) }
            // The earlier applications under SlotContentRenderer's title (its empty note for none), in the first commit's
            // rows: status, date, a rejection's reason, the way to an approved one.
            val applications = ui.items.filterNotNull()
            item { with(SlotContentRenderer.applicationsHeaderSlot) { RenderItem() } }
            if (!ui.loading && applications.isEmpty()) item { with(SlotContentRenderer.emptyApplicationsSlot) { RenderItem() } }
            val row = HistoryItemContent(1, applications, kind == "family", nav)
            items(applications.size) { row(this, it) }
        }
    }
}

/**
 * The daily tasks (route "tasks", and every route index the graph doesn't know): today's check-in
 * and its streak, and each task with its progress, claimable once done.
 */
/** A gem count as the castle game shows it (ComposeLongLambda's other kind). */
/** A section's title (app.auth.ComposeStringLambda kinds 10 and 11). */
@Composable
fun sectionTitle(text: String) {
    Text(text, color = PaletteTheme.palette.text, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
}

/**
 * A tappable line (app.login.ScreenLambda kind 0 restarts it): [title], [text] under it, and [count] at its end when
 * there is one.
 */
@Composable
fun showInfoRow(count: Int, title: String, text: String, modifier: Modifier, onClick: () -> Unit) {
    Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, color = PaletteTheme.palette.text)
            Text(text, color = PaletteTheme.palette.mutedText)
        }
        if (count > 0) Text(count.toString(), color = PaletteTheme.accent)
    }
}

@Composable
fun GemBalance(gems: Long, modifier: Modifier) {
    Text("💎 $gems", modifier)
}

/** A settings line: [title] and its [value], dimmed while not [enabled] (app.room.ComposeDispatchB kind 4 restarts it). */
@Composable
fun SettingsRow(title: String, value: String, modifier: Modifier, enabled: Boolean = true) {
    Row(modifier.fillMaxWidth().padding(vertical = 8.dp).alpha(if (enabled) 1f else 0.5f), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = PaletteTheme.palette.text)
        Text(value, color = PaletteTheme.palette.mutedText)
    }
}

/** Whether the account is verified (app.room.ComposeDispatchD kind 1 restarts it); an unverified one gets a button to [onVerify]. */
@Composable
fun VerificationStatusScreen(verified: Boolean, onVerify: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(if (verified) "✅ Doğrulandı" else "Doğrulanmadı", Modifier.weight(1f), color = PaletteTheme.palette.text)
        if (!verified) TextButton(onClick = onVerify) { Text("Doğrula") }
    }
}

/**
 * A chat's frame (app.admin.DeferredAction kind 1 restarts it): a bar with [onBack] and [onMenu], the messages
 * ([content]), and a line to write in whose text goes to [onTextChange]: [onAttach] adds a picture, [onSend] sends
 * once [canSend], a spinner while [sending], and [onClose] ends the chat.
 */
@Composable
fun ScreenContent(
    onBack: () -> Unit, onMenu: () -> Unit, content: @Composable () -> Unit, onAttach: () -> Unit, sending: Boolean,
    canSend: Boolean, onSend: () -> Unit, onTextChange: (String) -> Unit,
) {
    var text by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("Geri") }
            Box(Modifier.weight(1f))
            TextButton(onClick = onMenu) { Text("⋮") }
        }
        Box(Modifier.weight(1f)) { content() }
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onAttach) { Text("📎") }
            OutlinedTextField(text, { text = it; onTextChange(it) }, Modifier.weight(1f))
            if (sending) CircularProgressIndicator() else TextButton(onClick = { onSend(); text = "" }, enabled = canSend) { Text("Gönder") }
        }
    }
}

@Composable
fun TasksScreen(state: AppState, nav: AppNavigator) {
    val vm = viewModel { CheckinViewModel(state) }
    LaunchedEffect(vm) { vm.refresh() }
    val ui by vm.state.collectAsState()
    FormColumn("Görevler", nav) {
        ErrorLine(ui.message)
        val data = ui.data ?: return@FormColumn
        TasksContent(data, true, ui.busy != null, ui.celebrate ?: 0, {
            vm.state.update { it.copy(busy = "checkin") }
            vm.viewModelScope.launch { CheckinHandler(vm) }
        }, 0)(currentComposer, 0)
        // A check-in's reward: the first commit's dialog labels (SpacingTokens: "Günlük giriş 🎉", "Harika"), closed by
        // ActionReference2 9 and 10, which clear it.
        ui.celebrate?.let { reward ->
            AlertDialog(ActionReference2(vm, 9), { TextButton(ActionReference2(vm, 10), content = composableAs<@Composable RowScope.() -> Unit>(SpacingTokens.`greatButtonLambda$delegate`)) },
                title = composableAs<@Composable () -> Unit>(SpacingTokens.`welcomeLambda$delegate`), text = { Text("+$reward elmas") })
        }
        data.tasks.forEach { task ->
            Notice("${task.title} · ${task.progress}/${task.target} ${task.unit} · +${task.reward}")
            if (task.done && !task.claimed) {
                TasksContent("Ödülü al", !data.rewardsLocked, ui.busy != null, {
                    vm.state.update { it.copy(busy = task.code, message = null) }
                    vm.viewModelScope.launch {
                        val result = ApiErrors.executeRequest { ClaimTaskAction(vm, task.code)() }
                        vm.state.update { it.copy(busy = null, message = result.exceptionOrNull()?.let(ApiErrors::userMessage)) }
                        state.syncRoomState()
                        vm.refresh()
                    }
                }, 0, 0)(currentComposer, 0)
            }
        }
    }
}

/**
 * Today's check-in (TasksContent 0): the streak ([celebrate], a check-in's reward, is TasksScreen's dialog), the check-in button
 * (busy while [loading]) until today is checked in, and what the tasks earned today.
 */
@Composable
fun CheckinScreen(data: TasksResponse, enabled: Boolean, loading: Boolean, celebrate: Int, onCheckin: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Notice("Giriş serisi: ${data.checkin.streak} gün")
        if (!data.checkin.checkedToday) PrimaryButton("Günlük giriş (+${data.checkin.nextReward})", enabled, loading, onCheckin)
        Notice("Bugün kazanılan: ${data.earnedToday} / ${data.dailyCap}")
    }
}

@Composable
private fun FormColumn(title: String, nav: AppNavigator, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar(title, nav::goBack)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
    }
}

@Composable
private fun AuthColumn(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxSize().background(PaletteTheme.palette.background).verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BrandHeader(Modifier.padding(bottom = 12.dp), showWordmark = true)
        content()
    }
}

@Composable
private fun Field(value: String, onChange: (String) -> Any?, label: String, type: KeyboardType, secret: Boolean = false) {
    OutlinedTextField(
        value = value,
        onValueChange = { onChange(it) },
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = type),
        colors = appTextFieldColors(),
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun SubmitButton(label: String, busy: Boolean, onClick: () -> Any?) {
    Button({ onClick() }, Modifier.fillMaxWidth(), enabled = !busy) {
        if (busy) CircularProgressIndicator(color = PaletteTheme.palette.text) else Text(label)
    }
}

/** An amount field under [label] with its send button (StringActionLambda's variant 1): [onValueChange] gets the text, [onSend] sends it. */
@Composable
fun showPriceRequest(value: String, label: String, onValueChange: (String) -> Unit, onSend: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) { Field(value, onValueChange, label, KeyboardType.Number) }
        TextButton(onClick = onSend, enabled = value.isNotBlank()) { Text("Gönder") }
    }
}

@Composable
private fun ErrorLine(message: String?) {
    if (message != null) Text(message, color = PaletteTheme.danger, textAlign = TextAlign.Center)
}

@Composable
private fun Notice(text: String) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(text, color = PaletteTheme.palette.text, textAlign = TextAlign.Center)
    }
}

/*
 * The gold screen's sheets, as the first commit's restart lambdas name them (DispatchLambda, ItemActionLambda): each a
 * dialog over the first commit's form (DealerSection) with its confirm and cancel buttons (SheetContentLambda,
 * ButtonLambda) and labels (ComposeLambdas); [balance] is what the form may spend, [onDismiss] closes the sheet.
 */

/**
 * The gold screen's notices (SwitchFunction2 kind 24): a send's or exchange's done message, or its error, shown once as a
 * toast and then cleared from [vm].
 */
@Composable
fun showEventsEffect(vm: DiamondGiftViewModel, state: GoldExchangeState) {
    val context = LocalContext.current
    LaunchedEffect(state.done, state.error) {
        state.done?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show(); vm.clearSuccess() }
        state.error?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show(); vm.clearError() }
    }
}

/** A dealer's send of diamonds: the recipient found by ID, the amount, "Onayla ve gönder" (DealerActionLambda 0). */
@Composable
fun showDealerRecipientSheet(vm: DiamondGiftViewModel, state: GoldExchangeState, balance: Long, onDismiss: () -> Unit) {
    val query = remember { mutableStateOf("") }
    val amountText = remember { mutableStateOf("") }
    val key = remember(state.recipient) { mutableStateOf(UUID.randomUUID().toString()) }
    val amount = amountText.value.toLongOrNull() ?: 0L
    AlertDialog(
        onDismiss,
        confirmButton = { SheetContentLambda(vm, amount, onDismiss, state.recipient != null && amount in 1..balance, state, key, 0).invoke(currentComposer, 0) },
        dismissButton = { ButtonLambda(0, onDismiss, state).invoke(currentComposer, 0) },
        title = { ComposeLambdas.lambda10(currentComposer, 0) },
        text = { DealerSection(balance, state.recipient, state, vm, query, amount, amount > 0L, amountText).invoke() },
    )
}

/** Gold handed to a coin dealer: the dealer picked from the official ones (ResetStateSuspend lists them) or found by ID, the amount, "Onayla ve aktar" (DealerActionLambda 1). */
@Composable
fun showDealerPopup(vm: DiamondGiftViewModel, state: GoldExchangeState, balance: Long, onDismiss: () -> Unit) {
    val query = remember { mutableStateOf("") }
    val amountText = remember { mutableStateOf("") }
    val key = remember(state.dealerPick) { mutableStateOf(UUID.randomUUID().toString()) }
    val amount = amountText.value.toLongOrNull() ?: 0L
    // Opening the sheet drops an earlier pick and error and lists the official dealers.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(vm, block = ResetStateSuspend(vm, null) as suspend CoroutineScope.() -> Unit)
    AlertDialog(
        onDismiss,
        confirmButton = { SheetContentLambda(vm, amount, onDismiss, state.dealerPick != null && amount in 1..balance, state, key, 1).invoke(currentComposer, 0) },
        dismissButton = { ButtonLambda(1, onDismiss, state).invoke(currentComposer, 0) },
        title = { ComposeLambdas.lambda5(currentComposer, 0) },
        text = { DealerSection(balance, state.dealerPick, state, vm, amount, amount > balance, query, amountText).invoke() },
    )
}

/** Gold into diamonds at the config's rate: the first commit's form (GoldExchangeContent), "Çevir". */
@Composable
fun showGoldExchangeSheet(vm: DiamondGiftViewModel, state: GoldExchangeState, balance: Long, onDismiss: () -> Unit) {
    val config = state.config ?: return
    val amountText = remember { mutableStateOf("") }
    // The exchange's idempotency key; a done exchange takes a new one (ActionRunner kind 1).
    val exchangeKey = remember { mutableStateOf(UUID.randomUUID().toString()) }
    val amount = amountText.value.toLongOrNull() ?: 0L
    val enabled = config.enabled && amount >= config.minGold && amount <= balance
    AlertDialog(
        onDismiss,
        confirmButton = {
            ContentComposable(vm, amount, onDismiss, enabled, state, exchangeKey, amountText).invoke(currentComposer, 0)
        },
        dismissButton = { ButtonLambda(1, onDismiss, state).invoke(currentComposer, 0) },
        title = { ComposeLambdas.lambda2(currentComposer, 0) },
        // The first commit's form (GoldExchangeContent): the rate, the gold balance, the amount and its chips, the
        // diamonds it gives, the refusals.
        text = { GoldExchangeContent(config, balance, vm, amount, amount * config.rateBp / 10000L, state, amountText) },
    )
}

/**
 * A dealer's own account ([publicUid] shown): the rate it gets and whether it may send, and the gold users handed to
 * it, newest first; [onRefresh] reads them again.
 */
@Composable
fun showDealerDetails(state: GoldExchangeState, publicUid: Long?, onRefresh: () -> Unit) {
    val dealer = state.config?.dealer ?: return
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("🏪 Coin bayisi" + (publicUid?.let { " · ID $it" } ?: ""), color = PaletteTheme.palette.text)
        Text("Oran %" + formatGroupedNumber(dealer.rateBp / 100L) + if (dealer.canSend) " · elmas gönderebilir" else "", color = PaletteTheme.palette.mutedText)
        state.incoming.forEach { Text("← ${it.fromName} · ID ${it.fromPublicUid}: ${formatGroupedNumber(it.amount)} gold", color = PaletteTheme.palette.text) }
        TextButton(onRefresh) { Text("Yenile") }
    }
}

/**
 * The account forms' input field (AuthFields.InputField) as Java reaches it, its restart lambda ChatLambda among them:
 * the keyboard type as its Int value (3 Number, 4 Phone, 6 Email, 7 Password, any other Text).
 */
fun showInputField(
    value: String, onValueChange: (String) -> Unit, placeholder: String, icon: ImageVector?, keyboardType: Int,
    isPassword: Boolean, readOnly: Boolean, composer: Composer, changed: Int, defaults: Int,
) = AuthFields.InputField(
    value, onValueChange, placeholder, icon,
    when (keyboardType) { 3 -> KeyboardType.Number; 4 -> KeyboardType.Phone; 6 -> KeyboardType.Email; 7 -> KeyboardType.Password; else -> KeyboardType.Text },
    isPassword, readOnly, composer, changed, defaults,
)

/** The host's gift centre (route "host/center"; [showGiftCenter]) under the class ScreenContentLambda kind 27 restarts it by. */
@Composable
@JvmName("showGiftCenter")
fun showGiftCenterRestart(state: AppState, nav: AppNavigator) = showGiftCenter(state, nav)
