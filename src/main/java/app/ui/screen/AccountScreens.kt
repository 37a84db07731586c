@file:JvmName("AccountScreens")

package app.ui.screen

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.admin.FieldActionCallback
import app.feature.EyeProtection
import app.resources.Translations
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.NotificationSettingsDto
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.TopBar
import app.feature.Avatar
import app.feature.LabeledValue
import app.image.painter.DispatchTask
import app.image.painter.LambdaDispatcher
import app.login.composableAs
import app.room.BoundFunctionRef
import app.room.RoomPanelItem
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import app.navigation.NavDispatchLambda
import kotlinx.coroutines.delay
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.ui.rows.DispatchedScreen
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.executeRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Who may message or call: the values the DM settings take. */
/**
 * The settings screen (route "settings"): who may message and call, the blocked list, the profile
 * edit, password change, sign-out and the account's deletion; either of the last two returns to the welcome screen.
 */
@Composable
fun SettingsScreen(state: AppState, nav: AppNavigator) {
    val vm = viewModel { AudienceFilterViewModel(state) }
    val settings = vm.filters.collectAsState()
    val ui by settings
    val toWelcome = { nav.navigator.navigate("welcome") { popUpTo(nav.navigator.graph.id) { inclusive = true } } }
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Ayarlar", nav::goBack)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            ui.message?.let { Text(it, color = PaletteTheme.palette.mutedText) }
            // Each policy is the first commit's section (PolicySectionContent: kind 1 the DM policy, 0 the call policy).
            listOf("Mesajlar" to 1, "Aramalar" to 0).forEach { (title, kind) ->
                LabeledValue(title)
                remember(vm, kind) { PolicySectionContent(vm, settings, kind) }(this)
            }
            DispatchedScreen(state, 19)
            TextButton(nav::openProfileEdit) { Text("Profili düzenle") }
            TextButton({ nav.navigator.navigate("blocked") }) { Text("Engellenenler") }
            val oldPassword = remember { mutableStateOf("") }
            val newPassword = remember { mutableStateOf("") }
            // The fields are the first commit's (SettingsContent kind 0).
            remember { SettingsContent(oldPassword, newPassword, 0) }()
            // The first commit's change button (ScreenContent kind 0 over ViewModelAction label 1): a new password under
            // 8 characters is refused with a message; a change done turns the form's flag off, and the fields are emptied.
            val passwordFormOpen = remember { mutableStateOf(true) }
            LaunchedEffect(passwordFormOpen.value) {
                if (!passwordFormOpen.value) { oldPassword.value = ""; newPassword.value = ""; passwordFormOpen.value = true }
            }
            remember(vm) { ScreenContent(vm, passwordFormOpen, oldPassword, newPassword, 0) }()
            Button({ vm.viewModelScope.launch { vm.logoutFlow(toWelcome) } }, Modifier.fillMaxWidth()) { Text("Çıkış yap") }
            val deleting = remember { mutableStateOf(false) }
            TextButton({ deleting.value = true }, content = deleteConfirmText)
            if (deleting.value) DeleteAccountDialog(vm, ui, deleting, nav)
        }
    }
}

/**
 * Deleting the account asks for the password; the server's refusal shows in the dialog, a deletion signs out. Its
 * confirm is the first commit's (RoomPkEndedWrapper kind 0 over ViewModelAction label 0): enabled with a password
 * while nothing is pending.
 */
@Composable
private fun DeleteAccountDialog(vm: AudienceFilterViewModel, ui: SettingsState, deleting: MutableState<Boolean>, nav: AppNavigator) {
    val password = remember { mutableStateOf("") }
    val shown = remember { mutableStateOf(ui) }.apply { value = ui }
    AlertDialog(
        { deleting.value = false },
        confirmButton = {
            (remember(vm) { RoomPkEndedWrapper(vm, nav, password, deleting, shown, 0) } as (Composer, Int) -> Unit)(currentComposer, 0)
        },
        dismissButton = { TextButton({ deleting.value = false }, content = deleteCancelText) },
        title = composableAs(ConfirmDialogContent.DELETE_ACCOUNT),
        text = {
            Column {
                Text("Hesabın ve içindekiler kalıcı olarak silinir.")
                OutlinedTextField(password.value, { password.value = it }, Modifier.fillMaxWidth(), label = composableAs(ConfirmDialogContent.PASSWORD), visualTransformation = PasswordVisualTransformation())
                ui.message?.let { Text(it, color = PaletteTheme.danger) }
            }
        },
    )
}

/** [flow]'s value as a state the settings' switch rows read; the setters write the flow. */
@Composable
private fun mirrored(flow: StateFlow<Boolean>): MutableState<Boolean> {
    val mirror = remember(flow) { mutableStateOf(flow.value) }
    LaunchedEffect(flow) { flow.collect { mirror.value = it } }
    return mirror
}

/**
 * The device and notification sections of the settings: sounds, seat style, eye protection, the
 * theme and language picker (SettingsSectionContent), and the notification switches of
 * me/notification-settings, each saved through NotificationToggleLambda (DispatchInvoker kind 19).
 */
@Composable
internal fun SettingsSections(state: AppState) {
    val picker = remember { mutableStateOf(false) }
    val context = LocalContext.current
    Column {
        SettingsSectionContent(state, mirrored(state.tapSoundEnabled), mirrored(state.tapHapticEnabled), mirrored(state.gameSfxMuted), 0)(this)
        SettingsSectionContent(state, mirrored(state.newSeatStyleEnabled), mirrored(EyeProtection.eyeProtectionFlow), picker, 1)(this)
        // The gift and entrance effects' switches (the first commit's RoomPanelItem kind 1).
        RoomPanelItem(state, mirrored(state.giftEffectsEnabled), mirrored(state.entranceEffectsEnabled), 1)(this, currentComposer, 0)
    }
    if (picker.value) {
        @Suppress("UNCHECKED_CAST")
        Translations.supportedLanguages.forEach { (code, name) ->
            TextButton(FieldActionCallback(context, code, picker as MutableState<Any?>, 4)) { Text(name, color = PaletteTheme.palette.text) }
        }
    }
    val scope = rememberCoroutineScope()
    val notifications = remember { mutableStateOf<NotificationSettingsDto?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) {
        val result = executeRequest { state.api.notificationSettings() }
        notifications.value = result.getOrNull()
        error.value = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
    }
    error.value?.let { Text(it, color = PaletteTheme.palette.mutedText) }
    val n = notifications.value ?: return
    LabeledValue("Bildirimler")
    // In NotificationToggleLambda's variant order.
    listOf(
        "Takip" to n.follow, "Hediye" to n.gift, "Direkt mesaj" to n.dm, "Seviye atlama" to n.levelUp, "PK daveti" to n.pkInvite,
        "Oda daveti" to n.roomInvite, "Aile sohbeti" to n.familyChat, "Profil ziyareti" to n.profileView,
    ).forEachIndexed { variant, (label, on) ->
        @Suppress("UNCHECKED_CAST")
        val toggle = remember(variant) { NotificationToggleLambda(variant, notifications, error, state, scope) } as (Boolean) -> Unit
        SettingsSwitchRow(label, on, toggle)
    }
}

/**
 * The profile edit (route "profile/edit"): the photo (a picked image is uploaded as the profile photo or
 * the cover, NavDispatchLambda kind 2), name, bio and birth date of the draft, and the e-mail, bound
 * through EmailVerifyDialog; saving goes back.
 */
@Composable
fun EditProfileScreen(state: AppState, nav: AppNavigator) {
    val vm = viewModel { ProfileViewModel(state) }
    val ui by vm.profile.collectAsState()
    val me by state.meState.collectAsState()
    val draft = ui as EditProfileState
    @Suppress("UNCHECKED_CAST")
    val flow = vm.profileState as kotlinx.coroutines.flow.MutableStateFlow<EditProfileState>
    val picked = remember { mutableStateOf<Uri?>(null) }
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { picked.value = it }
    val verifying = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        // The title row ends in the first commit's save pill (RoomPanelItem kind 2: saves, then goes back).
        val saving = remember { mutableStateOf<Any?>(draft) }.apply { value = draft }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { TopBar("Profili düzenle", nav::goBack) }
            RoomPanelItem(2, saving, vm, nav)(this, currentComposer, 0)
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            draft.message?.let { Text(it, color = PaletteTheme.palette.mutedText) }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Avatar(draft.avatarUrl, draft.displayName, 64f)
                TextButton({ pick.launch("image/*") }, enabled = !draft.uploading) { Text(if (draft.uploading) "Yükleniyor…" else "Fotoğraf seç") }
            }
            // A cover set is taken off through the first commit's DispatchTask kind 5 (ClearProfileBackgroundCoroutine).
            if (draft.coverUrl != null) {
                val removeCover = remember(vm) { DispatchTask(5, vm) }
                TextButton({ removeCover() }, enabled = !draft.saving && !draft.uploading) { Text("Kapağı kaldır") }
            }
            OutlinedTextField(draft.displayName, { v -> BoundFunctionRef(vm, 7)(v) }, Modifier.fillMaxWidth(), label = composableAs(ConfirmDialogContent.VISIBLE_NAME))
            OutlinedTextField(draft.bio, { v -> BoundFunctionRef(vm, 9)(v) }, Modifier.fillMaxWidth(), label = composableAs(ConfirmDialogContent.ABOUT))
            OutlinedTextField(draft.birthDate, { v -> BoundFunctionRef(vm, 8)(v) }, Modifier.fillMaxWidth(), enabled = !draft.birthLocked, label = { Text("Doğum tarihi (GG.AA.YYYY)") })
            if (me?.emailVerified == true) {
                LabeledValue("E-posta", value = me?.email)
            } else {
                TextButton({ verifying.value = true }) { Text("E-postanı doğrula") }
            }
        }
    }
    picked.value?.let { uri ->
        @Suppress("UNCHECKED_CAST")
        val upload = remember(uri) { NavDispatchLambda(2, picked, vm, uri) } as (Boolean) -> Unit
        AlertDialog(
            onDismissRequest = { picked.value = null },
            title = { Text("Fotoğrafı kullan") },
            confirmButton = { TextButton({ upload(false) }) { Text("Profil fotoğrafı") } },
            dismissButton = { TextButton({ upload(true) }) { Text("Kapak") } },
        )
    }
    if (verifying.value) {
        EmailVerifyDialog(state, { email -> flow.update { it.copy(message = "E-postan bağlandı: $email") } }) { verifying.value = false }
    }
}

/**
 * Binds an e-mail to the account in the first commit's form (EmailVerifyContent kind 0): the address
 * gets a code (ResendCodeAction), then the code and the account password confirm it
 * (EmailCodeSubmitAction); the resend waits for its countdown.
 */
@Composable
private fun EmailVerifyDialog(state: AppState, onBound: (String) -> Unit, onClose: () -> Unit) {
    val codeSent = remember { mutableStateOf(false) }
    val email = remember { mutableStateOf<String?>("") }
    val notice = remember { mutableStateOf<String?>(null) }
    val code = remember { mutableStateOf<String?>("") }
    val password = remember { mutableStateOf<String?>("") }
    val countdown = remember { mutableIntStateOf(0) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(countdown.intValue) {
        if (countdown.intValue > 0) {
            delay(1_000)
            countdown.intValue -= 1
        }
    }
    val form = remember { EmailVerifyContent(codeSent, email, notice, code, password, scope, state, countdown, error, loading) }
    val send = remember { ResendCodeAction(scope, email, error, loading, state, codeSent, countdown, notice) }
    val confirm = {
        loading.value = true
        error.value = null
        scope.launch { EmailCodeSubmitAction(state, onBound, onClose, email, code, password, loading, error) }
        Unit
    }
    AlertDialog(
        onDismissRequest = { if (!loading.value) onClose() },
        title = composableAs(ConfirmDialogContent.ADD_EMAIL),
        text = composableAs<@Composable () -> Unit>(form),
        confirmButton = {
            TextButton(if (codeSent.value) confirm else send, enabled = !loading.value) { Text(if (codeSent.value) "Onayla" else "Kod gönder") }
        },
        dismissButton = { TextButton(onClose, enabled = !loading.value, content = emailCancelText) },
    )
}

/** The blocked users (route "blocked"): each row opens the user or lifts the block. */
@Composable
fun BlockedUsersScreen(state: AppState, nav: AppNavigator) {
    val vm = viewModel { AppViewModel(state) }
    val items = vm.state.collectAsState()
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Engellenenler", nav::goBack)
        if (items.value?.isEmpty() == true) Text("Engellediğin kimse yok", Modifier.padding(16.dp), color = PaletteTheme.palette.mutedText)
        // The first commit's list (LambdaDispatcher kind 1): a row a block (ListItemContent kind 0), its unblock button.
        LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = remember(items, nav, vm) { LambdaDispatcher(items, nav, vm, 1) } as LazyListScope.() -> Unit)
    }
}

/**
 * A user's followers or, on tab 1, the people the user follows (route "follows/{userId}/{tab}"), as the
 * first commit's app.social.ProfileViewModel loads them; a row opens the user.
 */
@Composable
fun FollowsScreen(state: AppState, userId: Long, tab: Int, nav: AppNavigator) {
    val vm = viewModel(key = "follows-$userId") { app.social.ProfileViewModel(state, userId, tab) }
    val selected by vm.loadingState.collectAsState()
    val rows by vm.profileState.collectAsState()
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Takip", nav::goBack)
        Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf("Takipçiler", "Takip edilenler").forEachIndexed { index, label ->
                FilterChip(selected == index, { vm.reload(index) }, label = { Text(label) })
            }
        }
        val list = rows
        if (list?.isEmpty() == true) Text("Henüz kimse yok", Modifier.padding(16.dp), color = PaletteTheme.palette.mutedText)
        // The first commit's list (LambdaDispatcher kind 2): a row a user (ListItemRenderer kind 2), then, while the
        // followers have a next page, the row that asks for it (ScreenContentLambda kind 1).
        if (list != null) LazyColumn(Modifier.fillMaxSize().padding(16.dp), content = remember(list, vm, nav) { LambdaDispatcher(list, vm, nav, 2) } as LazyListScope.() -> Unit)
    }
}
