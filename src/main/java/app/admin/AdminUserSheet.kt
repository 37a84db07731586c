/*
 * Draws an admin view of one user, with profile, stats, sanctions, wallet, identity data, devices
 * and moderator role, and gates each action on `isAdmin` or on `hasPermission` keys such as
 * "mute", "ban", "profile" and "devices". `AdminUserPanel` creates the per-user `MutableState`
 * holders, keyed on `user.id`, and hands them to `AdminUserSheet`. Many sheet buttons only flip
 * one of those holders, and the panel then opens the matching dialog: level lowering, phone or
 * IBAN editing, or moderator powers. Other buttons call `AdminViewModel` methods directly. The
 * note in `reasonState` is shared by most actions, and the helper composables load their own data
 * in `LaunchedEffect` blocks keyed on the user id.
 */
package app.admin

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import admin.kindLabel as sanctionLabel
import app.admin.DateFormatter.formatDate as formatJoinDate
import app.admin.DateFormatter.formatDate as formatTimestamp
import app.feature.formatGroupedNumber as formatWholeNumber
import app.palette.ChipBackground
import app.palette.ChipSelected
import app.palette.DangerRed
import app.palette.DialogSurface
import app.palette.TextMuted
import app.palette.TextPrimary
import app.ui.PrimaryButton
import app.ui.common.SheetButton
import app.ui.renderAvatar
import app.ui.sheetTextFieldColors
import admin.actionTitle
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminDealersDto
import com.pelvalin.app.data.net.AdminSocialHandlesDto
import com.pelvalin.app.data.net.ModeratorActionDto
import com.pelvalin.app.data.net.NokaUrunYonetimDto
import app.room.MenuActionHandler
import androidx.compose.runtime.rememberCoroutineScope
import com.pelvalin.app.data.net.hasPower
import com.pelvalin.app.data.net.reportCategories
import com.pelvalin.app.data.net.safeApiCall
import com.pelvalin.app.data.net.AdminDevicesResponse
import com.pelvalin.app.data.net.AdminUserDetail
import com.pelvalin.app.data.net.PlatformModeratorPowers
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.screen.ActionDialogLambda
import app.ui.screen.RoomPkEndedWrapper
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import coil.compose.AsyncImage

/**
 * Holds everything the sheet reads. The `MutableState` fields are owned by the caller
 * (`AdminUserPanel` remembers them per `user.id`), so writing them here is how the sheet asks the
 * panel to open dialogs or keep a picked photo. `isBusy` disables nearly every action button while
 * a request runs.
 */
class AdminUserSheet(
    val isAdmin: Boolean,
    val viewModel: AdminViewModel,
    val onAction: () -> Unit,
    val isBusy: Boolean,
    val user: AdminUserDetail,
    val levelState: MutableState<Boolean>,
    val hasPermission: (String) -> Boolean,
    val reasonState: MutableState<String>,
    val dealers: AdminDealersDto,
    val phoneState: MutableState<EditableField?>,
    val warning: String?,
    val devices: AdminDevicesResponse?,
    val onDismiss: () -> Unit,
    val photoUri: MutableState<Uri?>,
    val durationState: MutableState<Int?>,
    val powersState: MutableState<Boolean>,
) {

/**
 * Emits the sections top to bottom in a fixed order. Each section is gated by `isAdmin`, by a
 * `hasPermission` key, or by whether data is present (devices, sanctions, ranks, roles). `isBusy`
 * disables the buttons without hiding them.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun renderContent(scope: ColumnScope) {
    // `imePadding` keeps the note and amount fields above the keyboard, and `verticalScroll` lets
    // the whole sheet scroll, since the sections together are taller than the screen.
    Column(
        Modifier.fillMaxWidth().imePadding().verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp).padding(bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            renderAvatar(user.avatarUrl, user.displayName, size = 52)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(user.displayName, color = TextPrimary, style = MaterialTheme.typography.titleMedium)
                // `formatJoinDate` and `formatTimestamp` are two import aliases of the same
                // `DateFormatter.formatDate`, so the join date and every other timestamp here
                // share one format.
                Text(
                    "ID ${user.publicUid} • ${formatJoinDate(user.createdAt)}",
                    color = TextMuted,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // The user's refund risk (debt, gold taken back, open flags) under the name, through its restart lambda,
        // ComposeDispatchAction (kinds 0 to 2: RefundRiskSummary); it shows nothing while there is no risk.
        Restarted(ComposeDispatchAction(viewModel.appContainer, user.id, 0, 0))
        if (isAdmin) {
            // `onAction` is the picker launch supplied by `AdminUserPanel`. The picked image comes
            // back into `photoUri`, which makes the preview row below appear.
            SheetButton("\uD83D\uDCF7 Fotoğraf ekle", Modifier.fillMaxWidth(), enabled = !isBusy, onAction = remember(viewModel, onAction) { { onAction() } })
            // Read once, so the preview and the save lambda both use the same non-null uri.
            val uri = photoUri.value
            if (uri != null) {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                    AsyncImage(
                        model = uri,
                        contentDescription = "Seçilen fotoğraf",
                        modifier = Modifier.size(64.dp).clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop,
                    )
                    // `uri` is among the `remember` keys, so the lambda is rebuilt when another
                    // photo is picked. Clearing `photoUri` right after the upload call hides the
                    // preview without waiting for the upload result.
                    PrimaryButton("\uD83D\uDCBE Kaydet", Modifier.weight(1f), enabled = !isBusy, onAction = remember(viewModel, user, uri, photoUri) { {
                        viewModel.uploadUserPhoto(uri, user.id)
                        photoUri.value = null
                    } })
                    // Cancel only drops the picked uri; nothing has been sent at that point.
                    TextButton(onClick = remember(photoUri) { { photoUri.value = null } }, enabled = !isBusy) {
                        Text("Vazgeç")
                    }
                }
            }
        }

        // Two equal-width stat boxes: host level paired with popularity points, and user level
        // paired with wealth points.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            UserStatsRow(user.hostLevel, user.popularityPoints, "\uD83C\uDF81 Popülerlik", Modifier.weight(1f))
            UserStatsRow(user.userLevel, user.wealthPoints, "\uD83D\uDC8E Refah", Modifier.weight(1f))
        }
        // Lifetime totals go through `formatGroupedNumber`, the same grouping used for the diamond
        // preset chips further down.
        Text(
            "Ömür boyu: harcanan \uD83D\uDC8E${formatWholeNumber(user.totalDiamondSpent)} · " +
                "kazanılan gold ${formatWholeNumber(user.totalGoldEarned)}",
            color = TextMuted,
            style = MaterialTheme.typography.labelSmall,
        )
        if (isAdmin) {
            // Enabled only if at least one of the two levels is above zero; with host level 0 and
            // user level 0 there is nothing to lower. The click toggles `levelState`, which
            // `AdminUserPanel` watches to show the level dialog.
            SheetButton(
                "Seviyeyi düşür",
                Modifier.fillMaxWidth(),
                enabled = !isBusy && (user.hostLevel > 0 || user.userLevel > 0),
                destructive = true,
                onAction = remember(viewModel, levelState) { { levelState.value = !levelState.value } },
            )
        }
        // `listOfNotNull` drops a missing e-mail, phone or last login line. Country and open
        // report count are always present, so this text is never empty.
        Text(
            listOfNotNull(
                user.email?.let { "E-posta: $it" },
                user.phone?.let { "Telefon: $it" },
                "Ülke: ${user.countryCode}",
                user.lastLoginAt?.let { "Son giriş: ${formatTimestamp(it)}" },
                "Açık şikayet: ${user.openReports}",
            ).joinToString("\n"),
            color = TextMuted,
            style = MaterialTheme.typography.bodyMedium,
        )
        if (user.ranks.isNotEmpty()) {
            // Rank labels are joined by three spaces on one line; the block is skipped entirely
            // when the user has no ranks.
            Text(user.ranks.joinToString("   ") { it.label }, color = TextPrimary, style = MaterialTheme.typography.bodyMedium)
        }
        if (user.roles.isNotEmpty()) {
            Text("Roller: " + user.roles.joinToString(", ") { it.role }, color = TextPrimary, style = MaterialTheme.typography.bodyMedium)
        }
        val activeSanctions = user.activeSanctions
        if (activeSanctions.isNotEmpty()) {
            Text("Açık yaptırımlar", color = TextPrimary, style = MaterialTheme.typography.titleSmall)
            // An expiry is cut to its first ten characters after " • ". A null `expiresAt` is
            // shown as " • süresiz" instead.
            for (sanction in activeSanctions) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        sanctionLabel(sanction.kind) + (sanction.expiresAt?.let { " • " + it.take(10) } ?: " • süresiz"),
                        Modifier.weight(1f),
                        color = TextMuted,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // Picks which permission may lift this sanction: "ban" and "withdraw_block"
                    // need "ban", and every other kind, such as "mute" or "shadow_ban", needs
                    // "mute". This matches the permissions that guard the apply buttons below.
                    val permission = if (
                        sanction.kind == "ban" || sanction.kind == "withdraw_block"
                    ) "ban" else "mute"
                    if (hasPermission(permission)) {
                        // Remembered per sanction, so each row's button calls `toggleBlock` with
                        // its own sanction id.
                        TextButton(onClick = remember(viewModel, sanction) { { viewModel.toggleBlock(sanction.id) } }, enabled = !isBusy) {
                            Text("Kaldır")
                        }
                    }
                }
            }
        }
        // Either sanction permission is enough to show the duration chips and the section heading;
        // each button group below checks its own key.
        val hasUserManage = hasPermission("mute") || hasPermission("ban")

        if (hasUserManage || hasPermission("profile") || isAdmin) {
            // The shared note. It is written here and read at click time by sanctions, device ban,
            // wallet, diamond sending, photo removal, social handles and rename.
            OutlinedTextField(
                reasonState.value,
                { reasonState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Not") },
                singleLine = true,
                colors = sheetTextFieldColors(),
            )
        }
        // Section: Yaptırım (sustur/gölge ban/çekimi kapat/yasakla).
        if (hasUserManage) {
            Text("Süre", color = TextPrimary, style = MaterialTheme.typography.titleSmall)
            Row(
                Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // `null` stands for no end date. The panel starts `durationState` at 1, so "1 gün"
                // is preselected; tapping "Süresiz" stores null, which `applySanction` then
                // receives.
                listOf("1 gün" to 1, "7 gün" to 7, "30 gün" to 30, "Süresiz" to null).forEach { (label, value) ->
                    val isSelected = durationState.value == value
                    Box(
                        Modifier.clip(RoundedCornerShape(14.dp))
                            .background(if (isSelected) ChipSelected else ChipBackground)
                            .clickable(onClick = { durationState.value = value })
                            .padding(horizontal = 14.dp, vertical = 8.dp)
                    ) {
                        Text(
                            label,
                            color = if (isSelected) Color.White else TextPrimary,
                            style = MaterialTheme.typography.titleSmall,
                        )
                    }
                }
            }
            Text("Yaptırım uygula", color = TextPrimary, style = MaterialTheme.typography.titleSmall)
            if (hasPermission("mute")) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Mute and shadow ban send the trimmed note and the current duration; the note
                    // may be empty for these actions.
                    SheetButton("Sustur", Modifier.weight(1f), enabled = !isBusy, onAction = remember(viewModel, user, reasonState, durationState) { {
                        viewModel.applySanction(user.id, "mute", reasonState.value.trim(), durationState.value)
                    } })
                    SheetButton("Gölge ban", Modifier.weight(1f), enabled = !isBusy, onAction = remember(viewModel, user, reasonState, durationState) { {
                        viewModel.applySanction(user.id, "shadow_ban", reasonState.value.trim(), durationState.value)
                    } })
                }
            }
            if (hasPermission("ban")) {
                // Keyed on `user.id`, so an open ban confirmation does not carry over when another
                // user is shown.
                val banning = remember(user.id) { mutableStateOf(false) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    SheetButton("Çekimi kapat", Modifier.weight(1f), enabled = !isBusy, onAction = remember(viewModel, user, reasonState, durationState) { {
                        viewModel.applySanction(user.id, "withdraw_block", reasonState.value.trim(), durationState.value)
                    } })
                    // The ban is confirmed first: "… banlansın mı?" (ActionDialogLambda 17) and the first commit's "Yasakla"
                    // (RoomPkEndedWrapper kind 1: FormSubmitAction over AdminActionRunner2 kind 4, the note and the days).
                    SheetButton("Yasakla", Modifier.weight(1f), enabled = !isBusy, destructive = true, onAction = remember(banning) { {
                        banning.value = true
                    } })
                }
                if (banning.value) {
                    // The confirm button is created once per user and is given the note, duration
                    // and `banning` states. The sanction itself is sent only from that button, not
                    // from "Yasakla" above.
                    AlertDialog(
                        onDismissRequest = { banning.value = false },
                        confirmButton = {
                            (remember(user.id) { RoomPkEndedWrapper(reasonState, viewModel, user, durationState, banning) } as (Composer, Int) -> Unit)(currentComposer, 0)
                        },
                        dismissButton = { TextButton(onClick = { banning.value = false }) { Text("Vazgeç") } },
                        title = { ActionDialogLambda(user.displayName, 17)() },
                        containerColor = DialogSurface,
                    )
                }
                // `null` means the state has not loaded yet. In that case the else branch shows
                // the ban button, just as it does for false.
                val deviceBanned = remember(user.id) { mutableStateOf<Boolean?>(null) }
                val showDeviceBanDialog = remember(user.id) { mutableStateOf(false) }
                // Load the current device-ban state for this user.
                LaunchedEffect(user.id) {
                    // Suspends until `isDeviceBanned` answers, and runs again only when another
                    // user id is shown.
                    deviceBanned.value = viewModel.isDeviceBanned(user.id)
                }
                if (deviceBanned.value == true) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "\uD83D\uDCF5 Cihazı yasaklı",
                            Modifier.weight(1f),
                            color = DangerRed,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        TextButton(onClick = remember(viewModel, user, deviceBanned) { {
                            viewModel.unbanDevice(user.id)
                            // The local flag is set to false right after the call, without waiting
                            // for the result, so the ban button returns at once.
                            deviceBanned.value = false
                        } }, enabled = !isBusy) {
                            Text("Cihaz yasağını kaldır")
                        }
                    }
                } else {
                    SheetButton(
                        "\uD83D\uDCF5 Cihazı yasakla",
                        Modifier.fillMaxWidth(),
                        enabled = !isBusy && reasonState.value.trim().length >= 3,
                        destructive = true,
                        onAction = remember(viewModel, showDeviceBanDialog) { { showDeviceBanDialog.value = true } },
                    )
                    if (reasonState.value.trim().length < 3) {
                        Text("Cihaz yasağı için önce gerekçe yaz", color = TextMuted, style = MaterialTheme.typography.labelSmall)
                    }
                }
                // Confirming closes the dialog first, then sends the trimmed note, then marks the
                // device as banned locally so the row switches to the unban form.
                if (showDeviceBanDialog.value) {
                    AlertDialog(
                        onDismissRequest = { showDeviceBanDialog.value = false },
                        confirmButton = {
                            TextButton(onClick = {
                                showDeviceBanDialog.value = false
                                viewModel.banDevice(user.id, reasonState.value.trim())
                                deviceBanned.value = true
                            }) {
                                Text("Yasakla")
                            }
                        },
                        dismissButton = {
                            TextButton(onClick = { showDeviceBanDialog.value = false }) {
                                Text("Vazgeç")
                            }
                        },
                        title = { Text("\uD83D\uDCF5 Cihazı yasakla") },
                        text = { Text("${user.displayName} (ID ${user.publicUid})") },
                        containerColor = DialogSurface,
                    )
                }
            }
        }
        if (isAdmin) {
            // Loads and lists this user's staff actions; it draws nothing until at least one is
            // returned.
            AuditLogSection(viewModel.appContainer, user.id)
        }

        // Section: Cüzdan (dondur/çöz + elmas gönder).
        if (isAdmin) {
            Text("Cüzdan", color = TextPrimary, style = MaterialTheme.typography.titleSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Freeze and unfreeze pass the note exactly as typed, untrimmed, unlike the
                // sanction buttons.
                SheetButton("Dondur", Modifier.weight(1f), enabled = !isBusy, onAction = remember(viewModel, user, reasonState) { {
                    viewModel.freezeWallet(user.id, reasonState.value)
                } })
                SheetButton("Çöz", Modifier.weight(1f), enabled = !isBusy, onAction = remember(viewModel, user, reasonState) { {
                    viewModel.unfreezeWallet(user.id, reasonState.value)
                } })
            }
            Text("Elmas gönder", color = TextPrimary, style = MaterialTheme.typography.titleSmall)
            // The amount stays as text, keyed on `user.id` so it clears when another user opens.
            // It is parsed only when checking the button and when sending.
            val diamondAmount = remember(user.id) { mutableStateOf("") }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    diamondAmount.value,
                    { diamondAmount.value = it },
                    modifier = Modifier.weight(1f),
                    label = { Text("Elmas adedi") },
                    singleLine = true,
                )
                SheetButton(
                    "Gönder",
                    enabled = !isBusy && (diamondAmount.value.toLongOrNull() ?: 0L) > 0L,
                    onAction = remember(viewModel, user, diamondAmount, reasonState) { {
                        viewModel.sendDiamonds(user.id, diamondAmount.value.toLongOrNull() ?: 0L, reasonState.value)
                    } },
                )
            }
            Text("Gönderilen elmas SENİN bakiyenden düşer.", color = TextMuted, style = MaterialTheme.typography.labelSmall)
            Row(
                Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A preset writes plain digits into the field, for example 10000 becomes "10000",
                // so the field parses back to the same value. Only the chip label is grouped.
                listOf(1000L, 10000L, 100000L, 1_000_000L).forEach { preset ->
                    Box(
                        Modifier.clip(RoundedCornerShape(14.dp))
                            .background(ChipBackground)
                            .clickable(onClick = { diamondAmount.value = preset.toString() })
                            .padding(horizontal = 14.dp, vertical = 8.dp)
                    ) {
                        Text(formatWholeNumber(preset), color = TextPrimary, style = MaterialTheme.typography.titleSmall)
                    }
                }
            }
            LaunchedEffect(user.id) {
                // Asks the view model once per shown user to refresh the dealer list; the list
                // comes back in through the `dealers` parameter.
                viewModel.loadDealers()
            }
            // Draws a row only if this user appears in `dealers.items`.
            DealerSection(user.id, dealers, isBusy, viewModel)
            // The refund risk panel through its restart lambda, ComposeDispatchAction (kind 3 and on: RefundRiskPanel).
            Restarted(ComposeDispatchAction(viewModel.appContainer, user.id, 0, 3))
            // A Noka character given to the user (the first commit's LoadProductsCoroutine, MenuActionHandler 17, LaunchAction 2).
            NokaGiftSection(viewModel.appContainer, user.id)
        }

        // Section: Profil (foto sil + kimlik taraması).
        if (hasPermission("profile") || hasPermission("devices")) {
            // The heading appears if either permission is held; each of the two buttons checks its
            // own key, so the row can hold one button or two.
            Text("Profil", color = TextPrimary, style = MaterialTheme.typography.titleSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (hasPermission("profile")) {
                    SheetButton("Fotoğrafı kaldır", Modifier.weight(1f), enabled = !isBusy, destructive = true, onAction = remember(viewModel, user, reasonState) { {
                        // Photo removal sends the note untrimmed and is marked as destructive.
                        viewModel.removePhoto(user.id, reasonState.value)
                    } })
                }
                if (hasPermission("devices")) {
                    SheetButton("Kimlik taraması", Modifier.weight(1f), enabled = !isBusy, onAction = remember(viewModel, user) { {
                        // Loads the identity scan. Its result arrives later as `devices` and is
                        // drawn in the "Kimlik taraması" block further down.
                        viewModel.loadDevices(user.id)
                    } })
                }
            }
        }
        // Shown to everyone who can open the sheet. Any value other than the three known ones
        // reads as "Belirsiz".
        Text("Cinsiyet: " + genderLabel(user.gender), color = TextMuted, style = MaterialTheme.typography.bodySmall)
        if (hasPermission("profile")) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The selected chip is the one whose value equals `user.gender`. Tapping it calls
                // `setGender` again even if that gender is already set; an unmatched gender
                // highlights no chip.
                listOf(
                    "male" to "Erkek",
                    "female" to "Kadın",
                    "other" to "Diğer",
                    "unknown" to "Belirsiz",
                ).forEach { (value, label) ->
                    Box(
                        Modifier.clip(RoundedCornerShape(12.dp))
                            .background(if (user.gender == value) ChipSelected else ChipBackground)
                            .clickable(enabled = !isBusy, onClick = remember(viewModel, user, value) { {
                                viewModel.setGender(user.id, value)
                            } })
                            .padding(horizontal = 12.dp, vertical = 7.dp)
                    ) {
                        Text(
                            label,
                            color = if (user.gender == value) Color.White else TextPrimary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }

        // Social handles.
        renderSocialHandles(
            user.socialHandles,
            isAdmin || hasPermission("profile"),
            isBusy,
            remember(viewModel, user, reasonState) { { handles -> viewModel.updateSocialHandles(user.id, handles, reasonState.value) } },
        )
        if (isAdmin || hasPermission("profile")) {
            // The rename field is reset from `user.displayName` whenever that name changes, so a
            // successful rename refreshes the field.
            RenameSection(
                user.id,
                user.displayName,
                isBusy,
                remember(viewModel, user, reasonState) { { name -> viewModel.renameUser(user.id, name, reasonState.value) } },
            )
        }

        if (isAdmin) {
            // `kyc` is null when the user has no identity record. Every line below falls back to
            // "-" or to the "none" status.
            val summary = user.kyc
            Text("Kimlik ve ödeme", color = TextPrimary, style = MaterialTheme.typography.titleSmall)
            // A null summary maps to status "none", which `kycStatusInfo` labels "Yok". The lock
            // mark appears only when a summary exists and its lock flag is set. The e-mail line is
            // dropped when there is no e-mail.
            Text(
                listOfNotNull(
                    "Kimlik: " + kycStatusInfo(summary?.status ?: "none").label,
                    summary?.realName?.let { "Gerçek ad: $it" },
                    "Kimlik telefonu: ${summary?.phoneMasked ?: "-"}" +
                        (if (summary != null && summary.phoneLocked) " \uD83D\uDD12" else ""),
                    "IBAN: ${summary?.ibanMask ?: "-"}" +
                        (if (summary == null || !summary.ibanLocked) "" else " \uD83D\uDD12"),
                    "Giriş telefonu: ${user.phone ?: "-"}" +
                        (if (user.phone != null) (if (user.phoneVerified) " · doğrulandı" else " · doğrulanmadı") else ""),
                    if (user.email != null) "E-posta: " + (if (user.emailVerified) "doğrulandı" else "doğrulanmadı") else null,
                ).joinToString("\n"),
                color = TextMuted,
                style = MaterialTheme.typography.bodyMedium,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both buttons only write a field key into `phoneState`; `AdminUserPanel` shows
                // the edit dialog. They are disabled without an identity record, as the hint below
                // explains.
                SheetButton("Telefonu değiştir", Modifier.weight(1f), enabled = !isBusy && summary != null, onAction = remember(viewModel, phoneState) { { phoneState.value = "phone" } })
                SheetButton("IBAN değiştir", Modifier.weight(1f), enabled = !isBusy && summary != null, onAction = remember(viewModel, phoneState) { { phoneState.value = "iban" } })
            }
            // The login phone belongs to the account, not to the identity record, so this button
            // does not depend on `summary`.
            SheetButton("Giriş telefonunu değiştir", Modifier.fillMaxWidth(), enabled = !isBusy, onAction = remember(viewModel, phoneState) { { phoneState.value = "login_phone" } })
            if (summary == null) {
                Text(
                    "Kimlik kaydı yok: kimlik telefonu ve IBAN, kullanıcı kimlik başvurusu yaptıktan sonra değiştirilebilir.",
                    color = TextMuted,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // A warning handed down by the caller, drawn in red only in the admin part.
            warning?.let { warningText(it) }
        }
        // Devices & IPs (identity scan).
        devices?.let { data ->
            Text("Kimlik taraması", color = TextPrimary, style = MaterialTheme.typography.titleSmall)
            // At most the first five sessions are shown.
            for (device in data.sessions.take(5)) {
                // Takes the text between the first "(" and the next ")" and turns "; " into " · ".
                // For example, "App/2 (Android 14; X1)" becomes "Android 14 · X1". With no "(" the
                // result is blank, so it falls back to the platform, then to "bilinmiyor".
                val model = device.userAgent
                    ?.substringAfter('(', "")
                    ?.substringBefore(')')
                    ?.replace("; ", " · ")
                    ?.takeIf { !it.isBlank() }
                    ?: device.platform
                    ?: "bilinmiyor"
                // Marks the session flagged as current with a different sign from the others.
                val status = if (device.current) "\uD83D\uDFE2" else "⚪"
                val version = device.appVersion?.let { " · v$it" } ?: ""
                Text("$status \uD83D\uDCF1 $model$version", color = TextPrimary, style = MaterialTheme.typography.labelSmall)
                // Shows the session IP or "-", its time, and only the first eight characters of
                // the device id when one exists.
                Text(
                    "     \uD83C\uDF10 IP ${device.ip ?: "-"} · ${formatTimestamp(device.createdAt)}" +
                        (device.deviceId?.let { " · cihaz " + it.take(8) } ?: ""),
                    color = TextMuted,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // Shared accounts are split by `sameDevice`. Accounts on the same device are listed in
            // red, while those that share only an IP are muted.
            val onDevice = data.sharedAccounts.filter { it.sameDevice }
            val onIp = data.sharedAccounts.filter { !it.sameDevice }
            if (onDevice.isNotEmpty()) {
                Text(
                    "\uD83D\uDCF1 Aynı telefondan: " + onDevice.joinToString(", ") { it.displayName },
                    color = DangerRed,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            if (onIp.isNotEmpty()) {
                Text(
                    "\uD83C\uDF10 Aynı IP'den: " + onIp.joinToString(", ") { it.displayName },
                    color = TextMuted,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        if (isAdmin) {
            // Moderator status comes from the role list, not from `moderatorPowers`.
            val isModerator = user.roles.any { role -> role.role == "moderator" }
            Text("Rol", color = TextPrimary, style = MaterialTheme.typography.titleSmall)
            if (isModerator) {
                // A moderator with no stored powers is described with
                // `PlatformModeratorPowers.DEFAULT`, the same fallback the powers editor starts
                // from.
                val powers = user.moderatorPowers ?: PlatformModeratorPowers.DEFAULT
                Text(describePowers(powers), color = TextMuted, style = MaterialTheme.typography.labelSmall)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (isModerator) {
                    // Only opens the powers editor by setting `powersState`; the dialog lives in
                    // `AdminUserPanel`.
                    SheetButton("Yetkileri düzenle", Modifier.weight(1f), enabled = !isBusy, onAction = remember(viewModel, powersState) { { powersState.value = true } })
                }
                SheetButton(
                    if (isModerator) "Moderatörlüğü al" else "Moderatör yap",
                    Modifier.weight(1f),
                    enabled = !isBusy,
                    onAction = remember(isModerator, viewModel, user, powersState) { {
                        viewModel.setModerator(user.id, !isModerator)
                        if (!isModerator) {
                            powersState.value = true
                        }
                    } },
                )
            }
        }

        // The only control that hands control back to the caller through `onDismiss`.
        PrimaryButton("Kapat", Modifier.fillMaxWidth(), onAction = onDismiss)
    }
}
}

// The pieces the sheet draws with, written from its calls.

/** The staff actions [userId] took, newest first; nothing while there are none. */
@Composable
fun AuditLogSection(appContainer: AppState, userId: Long) {
    // Starts empty, which keeps the section hidden until the first successful load.
    val actions = remember(userId) { mutableStateOf<List<ModeratorActionDto>>(emptyList()) }
    // Runs once per `userId` through `safeApiCall`. Only a success replaces the list, so a failed
    // call leaves the section hidden.
    LaunchedEffect(userId) { safeApiCall { appContainer.api.adminModeratorActions(userId, null, 20).items }.onSuccess { actions.value = it } }
    // An early return from a composable: nothing, not even the heading, is emitted for an empty
    // list.
    if (actions.value.isEmpty()) return
    Text("İşlem kaydı", color = TextPrimary, style = MaterialTheme.typography.titleSmall)
    for (action in actions.value) {
        Text(
            "${formatTimestamp(action.createdAt)} · ${actionTitle(action.action)} ${action.targetName.orEmpty()}",
            color = TextMuted,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/** Whether [userId] is a coin dealer, at what rate, and the button that ends it. */
@Composable
fun DealerSection(userId: Long, dealers: AdminDealersDto, busy: Boolean, viewModel: AdminViewModel) {
    // Finds the user's entry among the loaded dealers; with no match, the function returns and
    // draws nothing.
    val dealer = dealers.items.firstOrNull { it.userId == userId } ?: return
    Row(verticalAlignment = Alignment.CenterVertically) {
        // `rateBp / 100` is integer division, so a `rateBp` of 12550 is shown as 125, dropping the
        // remainder.
        Text(
            "Bayi · 100 gold = ${dealer.rateBp / 100} elmas · gönderilen ${formatWholeNumber(dealer.sentTotal)}",
            Modifier.weight(1f),
            color = TextPrimary,
            style = MaterialTheme.typography.bodySmall,
        )
        // Inside `runAction`, the dealer is removed first and then the dealer list is reloaded, so
        // the `dealers` passed back in reflect the change. The second argument is the message
        // text.
        TextButton(onClick = { viewModel.runAction({ removeDealer(viewModel, userId)(); viewModel.loadDealers() }, "Bayilik kaldırıldı") }, enabled = !busy) {
            Text("Bayiliği kaldır")
        }
    }
}

/**
 * Maps the same values as the gender chips. Everything else, including "unknown", gives
 * "Belirsiz".
 */
fun genderLabel(gender: String): String = when (gender) {
    "male" -> "Erkek"
    "female" -> "Kadın"
    "other" -> "Diğer"
    else -> "Belirsiz"
}

/** The user's social links; with [editable] each has a button that removes it ([onClear] gets the platform). */
@Composable
fun renderSocialHandles(handles: AdminSocialHandlesDto?, editable: Boolean, busy: Boolean, onClear: (String) -> Unit) {
    // Fixed order of tiktok, youtube, instagram, facebook. A null `handles` or a null platform
    // simply yields fewer rows.
    val links = listOfNotNull(
        handles?.tiktok?.let { "tiktok" to it },
        handles?.youtube?.let { "youtube" to it },
        handles?.instagram?.let { "instagram" to it },
        handles?.facebook?.let { "facebook" to it },
    )
    for ((platform, handle) in links) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("$platform: $handle", Modifier.weight(1f), color = TextMuted, style = MaterialTheme.typography.bodySmall)
            // Only the platform name is passed. The sheet's lambda sends it to
            // `updateSocialHandles` together with the current note.
            if (editable) TextButton(onClick = { onClear(platform) }, enabled = !busy) { Text("Sil") }
        }
    }
}

/** The name field and its button; a name of at least 3 letters other than [name] is sent to [onRename]. */
@Composable
fun RenameSection(userId: Long, name: String, busy: Boolean, onRename: (String) -> Unit) {
    // Keyed on both `userId` and `name`, so the field resets to the new name after a rename takes
    // effect or when another user opens.
    val text = remember(userId, name) { mutableStateOf(name) }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(text.value, { text.value = it }, modifier = Modifier.weight(1f), label = { Text("İsim") }, singleLine = true)
        // The trimmed text must be at least 3 characters and differ from the current name. "  Al "
        // trims to "Al" and stays disabled, and so does typing the same name with extra spaces.
        SheetButton("İsmi değiştir", enabled = !busy && text.value.trim().length >= 3 && text.value.trim() != name) {
            onRename(text.value.trim())
        }
    }
}

/** A KYC status's label and colour. */
class KycStatusInfo(val label: String, val color: Color)

/**
 * Any status outside the three known ones, including the "none" fallback used by the sheet, gets
 * the "Yok" label.
 */
fun kycStatusInfo(status: String): KycStatusInfo = when (status) {
    "pending" -> KycStatusInfo("Bekliyor", Color(0xFFF59E0B))
    "verified" -> KycStatusInfo("Doğrulandı", Color(0xFF22C55E))
    "rejected" -> KycStatusInfo("Reddedildi", Color(0xFFEF4444))
    else -> KycStatusInfo("Yok", Color(0xFF9CA3AF))
}

/**
 * The warning style used by the KYC block: red, small label text.
 */
@Composable
fun warningText(text: String) = Text(text, color = DangerRed, style = MaterialTheme.typography.labelSmall)

/** The powers a moderator holds, in the words of the powers editor. */
fun describePowers(powers: PlatformModeratorPowers): String =
    "Yetkiler: " + reportCategories.filter { powers.hasPower(it.first) }.joinToString(", ") { it.second }.ifEmpty { "yok" }

/**
 * The open user as the hub shows it: [AdminUserSheet] on the hub's state, and the dialogs its
 * buttons open, the level editor ([PointsLevelContent], sent through [AdminCallbacks]) and the
 * moderator powers editor ([ModeratorPanelLambda]'s first kind).
 */
@Composable
fun AdminUserPanel(
    user: AdminUserDetail, isAdmin: Boolean, devices: AdminDevicesResponse?, viewModel: AdminViewModel, onDismiss: () -> Unit,
    busy: Boolean, warning: String?, hasPermission: (String) -> Boolean, dealers: AdminDealersDto,
) {
    // The view model's current message, collected as state and passed to the level dialog's
    // content.
    val message = viewModel.stateFlow.collectAsState().value.message
    // Every holder is keyed on `user.id`, so opening another user resets all dialogs, the note,
    // the photo and the duration. The duration starts at 1.
    val levelState = remember(user.id) { mutableStateOf(false) }
    val reasonState = remember(user.id) { mutableStateOf("") }
    val phoneState = remember(user.id) { mutableStateOf<EditableField?>(null) }
    val photoUri = remember(user.id) { mutableStateOf<Uri?>(null) }
    val durationState = remember(user.id) { mutableStateOf<Int?>(1) }
    val powersState = remember(user.id) { mutableStateOf(false) }
    // The picker asks for any image. A cancelled pick returns null, which keeps the preview
    // hidden.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { photoUri.value = it }
    Column {
        // The sheet object is rebuilt on every recomposition with the current holders and drawn
        // inside this `Column`; the picker launch is its `onAction`.
        AdminUserSheet(
            isAdmin, viewModel, { picker.launch("image/*") }, busy, user, levelState, hasPermission, reasonState,
            dealers, phoneState, warning, devices, onDismiss, photoUri, durationState, powersState,
        ).renderContent(this)
    }
    if (levelState.value) {
        // These are remembered inside the `if`, so they are forgotten when the dialog closes and
        // start fresh the next time it opens.
        val kind = remember { mutableStateOf<Any?>(true) }
        val input = remember { mutableStateOf("") }
        val note = remember { mutableStateOf("") }
        // `kind` starts as true, which selects the popularity side (host level); any other value
        // selects the wealth side (user level).
        val forGifts = kind.value == true
        val level = if (forGifts) user.hostLevel else user.userLevel
        // Only a whole number below the current level counts. With a host level of 12, "8" gives
        // 8, while "12", "15" or "x" give null and keep "Düşür" disabled.
        val target = input.value.toIntOrNull()?.takeIf { it < level }
        AlertDialog(
            onDismissRequest = { levelState.value = false },
            confirmButton = {
                TextButton(
                    onClick = { AdminCallbacks(viewModel, user, levelState)(if (forGifts) "popularity" else "wealth", target, note.value) },
                    enabled = target != null && note.value.isNotBlank() && !busy,
                ) { Text("Düşür") }
            },
            dismissButton = { TextButton(onClick = { levelState.value = false }) { Text("Vazgeç") } },
            title = { Text("Seviyeyi düşür") },
            text = { PointsLevelContent(forGifts, level, user, 0, target != null, message, kind, input, note) },
            containerColor = DialogSurface,
        )
    }
    // A non-null key means the edit dialog is open. The value and note are keyed on the field, so
    // switching fields clears them.
    phoneState.value?.let { field ->
        val value = remember(field) { mutableStateOf("") }
        val note = remember(field) { mutableStateOf("") }
        // "phone" and "iban" have their own titles; every other key, "login_phone" here, is
        // treated as the login phone.
        val title = when (field) {
            "phone" -> "Kimlik telefonu"
            "iban" -> "IBAN"
            else -> "Giriş telefonu"
        }
        AlertDialog(
            onDismissRequest = { phoneState.value = null },
            confirmButton = {
                TextButton(
                    onClick = { FieldEditCallback(viewModel, user, phoneState, when (field) { "phone" -> 0; "iban" -> 1; else -> 2 })(value.value, note.value) },
                    enabled = value.value.isNotBlank() && note.value.isNotBlank() && !busy,
                ) { Text("Kaydet") }
            },
            dismissButton = { TextButton(onClick = { phoneState.value = null }) { Text("Vazgeç") } },
            title = { Text("$title değiştir") },
            text = {
                Column {
                    // The first field takes the new value, labelled with the same title as the
                    // dialog.
                    OutlinedTextField(value.value, { value.value = it }, label = { Text(title) }, singleLine = true)
                    // The second field is the reason, kept separate from the sheet's shared note.
                    OutlinedTextField(note.value, { note.value = it }, label = { Text("Gerekçe") }, singleLine = true)
                }
            },
            containerColor = DialogSurface,
        )
    }
    if (powersState.value) {
        // Passes no `onSave`, so saving goes through `updateModeratorPowers`. `onClose` clears
        // `powersState`, which removes the dialog.
        ModeratorPowersDialog(viewModel, user.id, user.displayName, user.moderatorPowers, null) { powersState.value = false }
    }
}

/**
 * The moderator powers editor ([ModeratorPanelLambda]'s first kind) over [initial]; Kaydet sends them unless none is
 * chosen, through [onSave] where the caller hands one (it closes the editor itself).
 */
@Composable
fun ModeratorPowersDialog(
    viewModel: AdminViewModel, userId: Long, name: String, initial: PlatformModeratorPowers?,
    onSave: ((PlatformModeratorPowers) -> Unit)?, onClose: () -> Unit,
) {
    // Starts from the user's stored powers, or from `DEFAULT` when there are none; it is
    // re-initialised only for another user id.
    val powers = remember(userId) { mutableStateOf(initial ?: PlatformModeratorPowers.DEFAULT) }
    // Set on each save attempt; it stays true until a later attempt picks at least one power.
    val showError = remember { mutableStateOf(false) }
    // The two casts below turn the confirm and text lambdas into composable slots.
    @Suppress("UNCHECKED_CAST")
    AlertDialog(
        onDismissRequest = onClose,
        // Kaydet is the first commit's ComposeDialogLambda (its powers kind): it hands the picked powers to the action.
        confirmButton = ComposeDialogLambda(false, { picked: Any? ->
            showError.value = !(picked as PlatformModeratorPowers).hasAny()
            // With no power chosen, nothing is sent and the dialog stays open with the error
            // shown. With `onSave`, the caller receives the powers and this code does not close
            // the dialog.
            if (!showError.value && onSave != null) {
                onSave(picked)
            } else if (!showError.value) {
                // Without `onSave`, the powers go to the view model together with the name, and
                // the dialog closes right after the call.
                viewModel.updateModeratorPowers(userId, name, picked)
                onClose()
            }
        }, powers, "Kaydet") as @Composable () -> Unit,
        dismissButton = { TextButton(onClick = onClose) { Text("Vazgeç") } },
        title = { Text("Moderatör yetkileri") },
        text = ModeratorPanelLambda(0, powers, showError.value) as @Composable () -> Unit,
        containerColor = DialogSurface,
    )
}

/**
 * A Noka character given to [userId] for the days typed (none: the product's own rent days): the products on sale
 * loaded by the first commit's [LoadProductsCoroutine], one picked in a dialog by MenuActionHandler kind 17 and sent
 * by [LaunchAction] kind 2 ([SendGiftJob], whose answer tells how many days it is theirs).
 */
@Composable
fun NokaGiftSection(app: AppState, userId: Long) {
    // `null` means the products are still loading. Both it and an empty list keep the character
    // picker disabled.
    val products = remember(userId) { mutableStateOf<List<NokaUrunYonetimDto>?>(null) }
    val chosen = remember(userId) { mutableStateOf<NokaUrunYonetimDto?>(null) }
    // Any non-null value means the product picker dialog is open; the picker button sets it to
    // `Unit`.
    val picking = remember(userId) { mutableStateOf<Any?>(null) }
    val days = remember(userId) { mutableStateOf("") }
    val sending = remember(userId) { mutableStateOf(false) }
    val message = remember(userId) { mutableStateOf<String?>(null) }
    // Clicks do not run in a coroutine, so this scope is handed to the send action; product
    // loading instead uses the `LaunchedEffect` scope.
    val scope = rememberCoroutineScope()
    // Loads the products once per `userId`, running in the effect's own coroutine.
    LaunchedEffect(userId) { LoadProductsCoroutine(app, products)(this) }
    Text("Noka karakteri gönder", color = TextPrimary, style = MaterialTheme.typography.titleSmall)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The button shows the chosen product's name once one is picked, and "Karakter seç" until
        // then.
        SheetButton(chosen.value?.name ?: "Karakter seç", Modifier.weight(1f), enabled = !products.value.isNullOrEmpty()) { picking.value = Unit }
        OutlinedTextField(days.value, { days.value = it }, Modifier.weight(1f), label = { Text("Gün") }, singleLine = true)
    }
    // Disabled until a product is chosen and while a send is in progress. The days text is passed
    // as typed.
    SheetButton("Karakteri gönder", Modifier.fillMaxWidth(), enabled = chosen.value != null && !sending.value) {
        LaunchAction(chosen.value, scope, sending, app, userId, days, message).invoke()
    }
    // Shows the last result message from the send action, if there is one.
    message.value?.let { Text(it, color = TextMuted, style = MaterialTheme.typography.labelSmall) }
    if (picking.value != null) AlertDialog(
        onDismissRequest = { picking.value = null },
        confirmButton = {},
        dismissButton = { TextButton(onClick = { picking.value = null }) { Text("Vazgeç") } },
        title = { Text("Karakter seç") },
        text = {
            Column {
                // Lists every loaded product with its rent days; picking one hands the product,
                // the `chosen` holder and the `picking` holder to `MenuActionHandler`.
                products.value.orEmpty().forEach { product ->
                    TextButton(onClick = { MenuActionHandler(product, chosen, picking, 17)() }) { Text("${product.name} · ${product.rentDays} gün") }
                }
            }
        },
    )
}
