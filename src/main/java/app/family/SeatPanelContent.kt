/*
 * Bottom-sheet bodies for family and room screens: a member action menu, a five-item permission
 * checklist, a ban-duration list and okey table settings. None of them holds state of its own.
 * Each reads and writes MutableState holders owned by the caller, so the caller sees every choice
 * as soon as it is made. The member menu and the ban list close their sheet by setting the
 * caller's selection state (selectedMember, banTarget) to null.
 */
package app.family

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.util.formatAmount
import app.nav.AppNavigator
import app.okey.OkeyBalanceColor
import app.okey.OkeyChoiceChip
import app.okey.OkeySection
import app.okey.okeySections
import app.okey.icon
import app.okey.id
import app.okey.name
import app.okey.stakes
import app.palette.PaletteTheme
import app.room3.AccentColor
import app.theme.ErrorColor
import app.room3.RoomTarget
import com.pelvalin.app.data.net.FamilyDto
import com.pelvalin.app.data.net.FamilyMemberDto

/**
 * Shows actions for one family member. Which items appear depends on canManage and the member's
 * role string. Opening the profile and removing the member are always shown. Each action goes
 * through vm.action with the member's uid and a FamilyActionTypes value.
 */
@Composable
internal fun SeatPanelContent(
    nav: AppNavigator,
    member: FamilyMemberDto,
    family: FamilyDto?,
    canManage: Boolean,
    vm: FamilyMessageViewModel,
    selectedMember: MutableState<FamilyMemberDto?>,
) {
    // Only the exact strings "elder" and "member" unlock the demote and set-assistant items, and
    // both also need canManage. Any other role value gets neither item, even for a manager.
    val role = member.role
    val canDemote = canManage && role == "elder"
    val canSetAssistant = canManage && role == "member"
    Column {
        // The selection is cleared after nav.profile returns, so the sheet closes right after
        // navigation starts.
        BottomSheetMenuItem(text = "Profili aç") { nav.profile(member.uid).also { selectedMember.value = null } }
        if (canSetAssistant) {
            // Without a family the label falls back to 0 and 10, giving "(0/10)". A family with
            // maxAssistants 5 and two assistants gives "(2/5)". The count only appears in the
            // label; the item does not disable itself at the limit.
            val assistantCount = family?.assistantCount() ?: 0
            val assistantLimit = family?.maxAssistants ?: 10
            BottomSheetMenuItem(
                text = "Asistan yap ($assistantCount/$assistantLimit)",
                onClick = { vm.action(member.uid, FamilyActionTypes.SET_ASSISTANT) { selectedMember.value = null } },
            )
        }
        if (canDemote) {
            BottomSheetMenuItem(
                text = "Asistanlıktan al",
                onClick = { vm.action(member.uid, FamilyActionTypes.DEMOTE_ASSISTANT) { selectedMember.value = null } },
            )
        }
        if (canManage) {
            BottomSheetMenuItem(
                text = "Reisliği devret",
                onClick = { vm.action(member.uid, FamilyActionTypes.TRANSFER_OWNERSHIP) { selectedMember.value = null } },
            )
        }
        // Shown whatever canManage is, and marked destructive.
        BottomSheetMenuItem(
            text = "Aileden çıkar",
            destructive = true,
            onClick = { vm.action(member.uid, FamilyActionTypes.REMOVE_MEMBER) { selectedMember.value = null } },
        )
        // The explanation of assistant powers is shown only to users who can manage.
        if (canManage) {
            Text(
                modifier = Modifier.padding(start = 4.dp, top = 6.dp, end = 4.dp),
                text = "Asistanlar başvuruları kabul edebilir ve üyeleri aileden çıkarabilir",
                color = SoftTextColor,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Five checkboxes, each bound two-way to its own caller-owned flag. This composable does no
 * validation itself. It renders the "pick at least one" message only when the caller passes
 * showError as true.
 */
@Composable
internal fun PermissionPickerContent(
    mutePermission: MutableState<Boolean>,
    seatPermission: MutableState<Boolean>,
    kickPermission: MutableState<Boolean>,
    roomSettingsPermission: MutableState<Boolean>,
    invitePermission: MutableState<Boolean>,
    showError: Boolean,
) {
    Column {
        Text(
            text = "Vermek istediklerini seç.",
            color = SoftTextColor,
            style = MaterialTheme.typography.labelMedium,
        )
        Spacer(Modifier.height(8.dp))
        PermissionCheckRow(
            label = "Sesi kes / sesini aç",
            checked = mutePermission.value,
            onCheckedChange = { mutePermission.value = it },
        )
        PermissionCheckRow(
            label = "Koltuğu kilitle, koltuktan indir",
            checked = seatPermission.value,
            onCheckedChange = { seatPermission.value = it },
        )
        PermissionCheckRow(
            label = "Odadan çıkar",
            checked = kickPermission.value,
            onCheckedChange = { kickPermission.value = it },
        )
        PermissionCheckRow(
            label = "Oda görseli ve koltuk sayısı",
            checked = roomSettingsPermission.value,
            onCheckedChange = { roomSettingsPermission.value = it },
        )
        PermissionCheckRow(
            label = "Davet ve mikrofona çağır",
            checked = invitePermission.value,
            onCheckedChange = { invitePermission.value = it },
        )
        if (showError) {
            Spacer(Modifier.height(6.dp))
            Text(
                text = "En az bir yetki seçmelisin.",
                color = ErrorColor,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Lists one tappable row per durations entry, in list order; an empty list leaves only the
 * explanatory text. The ban target and room are fixed parameters. Each tap reports only the chosen
 * minutes value, which may be null.
 */
@Composable
internal fun BanDurationPickerContent(
    byOfficial: Boolean,
    durations: List<Pair<String, Int?>>,
    onBan: (RoomTarget, String, Int?) -> Unit,
    target: RoomTarget,
    roomId: String,
    banTarget: MutableState<RoomTarget?>,
) {
    Column {
        // byOfficial switches between a notice about ending a live broadcast and being logged, and
        // a hint about lifting the ban from the tools menu.
        Text(
            text = if (byOfficial) {
                "Canlı yayındaysa yayını kapanır ve odadan çıkarılır. Süre bitince odasına yeniden girebilir. İşlem yetki kayıtlarına yazılır."
            } else {
                "Süreyi seç; süre bitince kendiliğinden girebilir. Yasağı araçlar menüsündeki \"Yasaklılar\"dan da kaldırabilirsin."
            },
            color = SoftTextColor,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(12.dp))
        for ((label, minutes) in durations) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp).clip(RoundedCornerShape(12.dp))
                    .background(PaletteTheme.elevatedColor)
                    .clickable {
                        // onBan runs before banTarget is cleared. Its arguments come from the
                        // parameters, so clearing the caller's state afterwards does not change
                        // what was reported.
                        onBan(target, roomId, minutes)
                        banTarget.value = null
                    }
                    .padding(horizontal = 14.dp, vertical = 12.dp),
            ) {
                // A null duration marks the entry that is highlighted with the accent color.
                Text(
                    text = label,
                    color = if (minutes == null) AccentColor else PaletteTheme.textColor,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
        }
    }
}

/**
 * Edits table setup through four caller-owned states: practice mode, section, per-hand stake and
 * invite-only. balance and insufficientBalance are computed by the caller and only displayed here.
 */
@Composable
internal fun OkeyTableSettingsContent(
    balance: Long?,
    insufficientBalance: Boolean,
    practice: MutableState<Boolean>,
    section: MutableState<OkeySection>,
    stake: MutableState<Long>,
    inviteOnly: MutableState<Boolean>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(
            text = "Bölüm",
            color = SoftTextColor,
            style = MaterialTheme.typography.labelMedium,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            okeySections.forEach { option ->
                val label = "${option.icon} ${option.name}"
                // Section chips look selected only outside practice mode. Switching to practice
                // keeps section.value but leaves no chip highlighted.
                val selected = !practice.value && option.id == section.value.id
                // Tapping a section leaves practice mode and resets the stake to that section's
                // first stake. If the section has no stakes, the previous stake is kept.
                OkeyChoiceChip(
                    text = label,
                    selected = selected,
                    modifier = Modifier.weight(1f),
                    onClick = {
                        practice.value = false
                        section.value = option
                        option.stakes.firstOrNull()?.let { stake.value = it }
                    },
                )
            }
        }
        // Toggling practice leaves section and stake untouched, so turning it off restores the
        // earlier choice.
        OkeyChoiceChip(
            text = "🎓 Alıştırma (ücretsiz, botlu)",
            selected = practice.value,
            modifier = Modifier.fillMaxWidth(),
            onClick = { practice.value = !practice.value },
        )
        // In practice mode the stake picker and pot explanation are replaced by a note that the
        // table is free.
        if (practice.value) {
            Text(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))
                    .background(PaletteTheme.elevatedColor).padding(10.dp),
                text = "Pay yok. Boş sandalyelere bot oturur. Puan yazılmaz, sıralamaya işlemez.",
                color = PaletteTheme.textColor,
                style = MaterialTheme.typography.bodySmall,
            )
        } else {
            Text(
                text = "Masa miktarı (el başına, kişi başı JeToNs)",
                color = SoftTextColor,
                style = MaterialTheme.typography.labelMedium,
            )
            // Tighter spacing when the section offers more than three stakes.
            Row(horizontalArrangement = Arrangement.spacedBy(if (section.value.stakes.size > 3) 5.dp else 8.dp)) {
                // A chip is highlighted only when its amount equals stake.value. A stake that is
                // not in the section's list highlights nothing.
                section.value.stakes.forEach { amount ->
                    OkeyChoiceChip(
                        text = formatAmount(amount),
                        selected = amount == stake.value,
                        modifier = Modifier.weight(1f),
                        onClick = { stake.value = amount },
                    )
                }
            }
            // The pot is the stake times the four players. A stake of 100 shows 100 taken from
            // each player and 400 paid to the winner of the hand.
            Text(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))
                    .background(PaletteTheme.elevatedColor).padding(10.dp),
                text = "Her elin başında 4 oyuncudan ${formatAmount(stake.value)} JeToNs alınır; eli kazanan " +
                    "${formatAmount(stake.value * 4)} JeToNs alır.",
                color = PaletteTheme.textColor,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = "Masa 4 gerçek kişiyle başlar. Düşen oyuncunun yerine bot geçer; kişi geri gelince kendi yerine oturur.",
                color = SoftTextColor,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // Invite-only is independent of practice mode and of the section, and is kept when either
        // of them changes.
        OkeyChoiceChip(
            text = if (inviteOnly.value) "🔒 Yalnız davetliler: AÇIK" else "🔓 Herkese açık masa",
            selected = inviteOnly.value,
            modifier = Modifier.fillMaxWidth(),
            onClick = { inviteOnly.value = !inviteOnly.value },
        )
        if (inviteOnly.value) {
            Text(
                text = "Yalnız seni takip edenler oturmak için istek yollar; sen onaylayınca otururlar. Masa Okey Salonu'nda görünmez.",
                color = SoftTextColor,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // With a null balance the line is omitted. When insufficientBalance is true, the line adds
        // a warning and switches to the accent color.
        if (balance != null) {
            val amount = formatAmount(balance)
            Text(
                text = if (insufficientBalance) "JeToNs'un: $amount — bu masaya oturmana yetmiyor." else "JeToNs'un: $amount",
                color = if (insufficientBalance) AccentColor else OkeyBalanceColor,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
