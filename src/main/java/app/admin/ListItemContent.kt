/*
 * Renders one row of a lazy list at a given index, using one of five layouts chosen by the integer
 * kind fixed at construction: moderators, organisation applications, agency members, CP entries
 * and family members. Family members are the fallback branch. Each public constructor packs its
 * typed arguments into the same six untyped slots, and invoke casts them back by kind, so what a
 * slot holds depends on which constructor built the instance. Click handlers are action objects
 * wrapped in remember, keyed on the row data they capture, so they keep identity across
 * recompositions. The items list must hold the DTO type the kind expects, or the cast at the start
 * of the branch throws ClassCastException.
 */
package app.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.agency.AgencyMemberAction
import app.agency.AgencyMemberSelectAction
import app.agency.AgencyUiState
import app.agency.AgencyViewModel
import app.agency.formatCommission
import app.ui.screen.ActionDispatcher
import app.cp.CpCardActions
import app.cp.CpProfileCard
import app.cp.formatRemainingTime
import app.family.CpViewModel
import app.family.FamilyMemberBadges
import app.family.FamilyMemberSelectAction
import app.moments.ui.AppUtils.Companion.roleLabel
import app.nav.AppNavigator
import app.notifications.ListRow
import app.notifications.formatRelativeTime
import app.palette.AppColors
import app.avatar.UserAvatar
import com.pelvalin.app.data.net.AgencyMemberDto
import com.pelvalin.app.data.net.CpDto
import com.pelvalin.app.data.net.FamilyDto
import com.pelvalin.app.data.net.FamilyMemberDto
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.ModeratorDto
import com.pelvalin.app.data.net.MyCpResponse
import com.pelvalin.app.data.net.OrgApplicationDto

/**
 * Item content for several lazy lists; [kind] selects which list row is rendered.
 */
class ListItemContent private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val payload: Any?,
    private val stateHolder: State<*>,
    private val extra: Any?,
    private val dialogState: Any?,
) {
    /**
     * Moderator list, kind 0: the admin state goes to payload, editTarget to stateHolder, the view
     * model to extra and removeTarget to dialogState.
     */
    constructor(
        list: List<*>,
        state: AdminState,
        editTarget: MutableState<Any?>,
        viewModel: AdminViewModel,
        removeTarget: MutableState<Any?>,
    ) : this(0, list, state, editTarget, viewModel, removeTarget)

    /**
     * Agency member list, kind 2. The parameter order differs from the slot order: the view model
     * goes to payload, agencyState to stateHolder, handoverTarget to extra and removeTarget to
     * dialogState.
     */
    constructor(
        list: List<*>,
        viewModel: AgencyViewModel,
        agencyState: MutableState<Any?>,
        removeTarget: MutableState<Any?>,
        handoverTarget: MutableState<Any?>,
    ) : this(2, list, viewModel, agencyState, handoverTarget, removeTarget)

    /**
     * General form that takes kind explicitly and stores the slots exactly as passed. It is the
     * only way to get kind 1 or the family-member branch, which runs for any kind outside 0 to 3,
     * so callers must supply the types that branch casts to.
     */
    constructor(
        list: List<*>,
        payload: Any?,
        extra: Any?,
        stateHolder: State<*>,
        dialogState: MutableState<*>,
        kind: Int,
    ) : this(kind, list, payload, stateHolder, extra, dialogState)

    /**
     * CP list, kind 3: navigator goes to payload, partnerState to stateHolder, the response to
     * extra and the view model to dialogState.
     */
    constructor(
        list: List<*>,
        navigator: AppNavigator,
        viewModel: CpViewModel,
        response: MyCpResponse,
        partnerState: MutableState<Any?>,
    ) : this(3, list, navigator, partnerState, response, viewModel)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val dto = items[index] as ModeratorDto
                val palette = AppColors.palette
                val typography = MaterialTheme.typography
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(palette.card)
                        .padding(12.dp),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        UserAvatar(dto.avatarUrl, dto.displayName, 40.dp)
                        Spacer(Modifier.width(10.dp))
                        Column(Modifier.weight(1f)) {
                            Text(
                                text = dto.displayName,
                                color = palette.textPrimary,
                                maxLines = 1,
                                style = typography.titleSmall,
                            )
                            // When grantedByName is null the suffix is empty, so the text ends
                            // right after the relative added time.
                            val addedBy = dto.grantedByName?.let { " · ekleyen: $it" } ?: ""
                            Text(
                                text = "ID ${dto.userId} · ${formatRelativeTime(dto.grantedAt)} eklendi$addedBy",
                                color = palette.textSecondary,
                                maxLines = 2,
                                style = typography.labelSmall,
                            )
                        }
                    }
                    Spacer(Modifier.height(6.dp))
                    // A null lastActionAt falls back to a fixed suffix instead of a relative time.
                    val lastSnippet = dto.lastActionAt?.let { " · son işlem ${formatRelativeTime(it)}" }
                        ?: " · henüz işlem yok"
                    val actionCount = dto.actions7d
                    // The highlight colour is used only when actions7d is positive; a count of 0
                    // is shown in the secondary text colour.
                    Text(
                        text = "Son 7 günde $actionCount işlem$lastSnippet",
                        color = if (actionCount > 0) palette.highlight else palette.textSecondary,
                        style = typography.labelMedium,
                    )
                    Spacer(Modifier.height(6.dp))
                    // Kind 0 reads busy from the AdminState object passed at construction, not
                    // through a State, so enablement follows whatever state the list was built
                    // with.
                    val state = payload as AdminState
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = powerSummary(dto.powers),
                            modifier = Modifier.weight(1f),
                            color = palette.textPrimary,
                            style = typography.labelSmall,
                        )
                        Spacer(Modifier.width(6.dp))
                        // Mode 0 of ModeratorStateAction writes into the edit-target state held in
                        // stateHolder. The remove chip below uses mode 1 with dialogState. Both
                        // chips are disabled while busy.
                        ActionChip(
                            label = "Yetkileri düzenle",
                            color = AppColors.primary,
                            enabled = !state.busy,
                            onClick = remember(dto) { ModeratorStateAction(dto, stateHolder as MutableState<Any?>, 0) },
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // For kind 0, extra holds the AdminViewModel. The two chips here differ
                        // only in the mode passed to ResetModeratorAction (0 and 1), and neither
                        // is gated by busy.
                        val vm = extra as AdminViewModel
                        ActionChip(
                            label = "📜 Yetki kayıtları",
                            color = AppColors.primary,
                            onClick = remember(vm, dto) { ResetModeratorAction(vm, dto, 0) },
                        )
                        ActionChip(
                            label = "Profil",
                            color = AppColors.secondary,
                            onClick = remember(vm, dto) { ResetModeratorAction(vm, dto, 1) },
                        )
                        ActionChip(
                            label = "Kaldır",
                            color = AppColors.danger,
                            enabled = !state.busy,
                            onClick = remember(dto) {
                                ModeratorStateAction(dto, dialogState as MutableState<Any?>, 1)
                            },
                        )
                    }
                }
            }
            1 -> {
                val dto = items[index] as OrgApplicationDto
                // Only the row whose id equals busyId shows as busy, so the other rows stay
                // actionable while one request is in flight.
                val st = stateHolder.value as ApplicationsState
                val busy = st.busyId == dto.id
                val vm = extra as ApplicationsViewModel
                // Approve is dispatched with the view model and code 9. Reject uses code 10 with
                // dialogState in place of the view model, so the rejection path goes through that
                // state rather than the view model.
                val onApprove = remember(vm, dto) { ActionDispatcher(vm, 9, dto) }
                val onReject = remember(dto) {
                    ActionDispatcher(dto, 10, dialogState as MutableState<Any?>)
                }
                // For kind 1, payload is a function taking a Long, handed unchanged to the row.
                OrgApplicationRow(dto, busy, payload as Function1<Long, Unit>, onApprove, onReject)
            }
            2 -> {
                val dto = items[index] as AgencyMemberDto
                val palette = AppColors.palette
                val typography = MaterialTheme.typography
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(palette.card)
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    UserAvatar(dto.avatarUrl, dto.displayName, 44.dp)
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(text = dto.displayName, color = palette.textPrimary, style = typography.titleSmall)
                        // A null joinedAt adds no suffix.
                        val joined = dto.joinedAt?.let { " · ${formatRelativeTime(it)}" } ?: ""
                        Text(
                            text = "Yayıncı %100 · komisyon ${formatCommission(dto.agencyShareBp)}$joined",
                            color = palette.textSecondary,
                            style = typography.labelSmall,
                        )
                        // Unlike kind 0, this branch reads the state through .value, so the row
                        // recomposes when the agency state changes.
                        val state = stateHolder.value as AgencyUiState
                        // A member counts as an assistant when any assistants entry has the same
                        // userId. With an empty list this is false, and the chip offers to make
                        // the member an assistant.
                        val isAssistant = state.assistants.any { it.userId == dto.userId }
                        val chipColor = if (isAssistant) palette.highlight else AppColors.primary
                        val vm = payload as AgencyViewModel
                        // isAssistant is part of the key because the action captures the flag;
                        // when the role flips, a new action is built with the current value.
                        val assistantAction = remember(isAssistant, vm, dto) {
                            AgencyMemberAction(0, vm, dto, isAssistant)
                        }
                        Text(
                            text = if (isAssistant) "⭐ Asistan · kaldır" else "⭐ Asistan yap",
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(
                                    (if (isAssistant) palette.highlight else AppColors.primary).copy(alpha = 0.12f),
                                )
                                .clickable(enabled = !state.busy, onClick = assistantAction)
                                .padding(horizontal = 8.dp, vertical = 2.dp),
                            color = chipColor,
                            style = typography.labelMedium,
                        )
                    }
                    // Mode 0 writes the member into dialogState, which holds the remove target.
                    // The handover button below uses mode 1 with extra, which holds the handover
                    // target, as mapped by the agency constructor.
                    TextButton(
                        onClick = remember(dto) {
                            AgencyMemberSelectAction(dto, dialogState as MutableState<Any?>, 0)
                        } as () -> Unit,
                    ) {
                        Text("Yayıncı kaldır")
                    }
                    TextButton(
                        onClick = remember(dto) {
                            AgencyMemberSelectAction(dto, extra as MutableState<Any?>, 1)
                        } as () -> Unit,
                    ) {
                        Text("Ekibi devret…")
                    }
                }
            }
            3 -> {
                val dto = items[index] as CpDto
                // The remaining-time label is recomputed from expiresAt on every composition.
                val remainingLabel = "Süre: ${formatRemainingTime(dto.expiresAt)}"
                val navigator = payload as AppNavigator
                val onOpen = remember(navigator, dto) { ActionDispatcher(navigator, 26, dto) }
                // For kind 3, the view model sits in dialogState and the response in extra, as the
                // CP constructor places them.
                val cpViewModel = dialogState as CpViewModel
                val response = extra as MyCpResponse
                CpProfileCard(dto.proposer, dto.createdAt, remainingLabel, onOpen) {
                    // stateHolder, which holds partnerState for this kind, is passed through
                    // uncast.
                    CpCardActions(stateHolder, cpViewModel, dto, response)
                }
            }
            else -> {
                val dto = items[index] as FamilyMemberDto
                val family = payload as FamilyDto
                // Owners manage everyone else; elders only plain members.
                val canManage = if (family.isClosed) {
                    false
                } else {
                    // When me is null the self check is skipped and the role rule alone decides.
                    val me = stateHolder.value as MeDto?
                    if (me != null && dto.userId == me.id) {
                        false
                    } else {
                        val myRole = family.myRole
                        // && binds tighter than ||. An owner can manage any other member, while an
                        // elder can manage only targets whose role is "member". For example, an
                        // elder viewing another elder gets false.
                        myRole == "owner" || myRole == "elder" && dto.role == "member"
                    }
                }
                val roleText = roleLabel(dto.role)
                val navigator = extra as AppNavigator
                // canManage is part of the key, so the click action is rebuilt when permissions
                // change.
                val onClick = remember(canManage, dto, navigator) {
                    FamilyMemberSelectAction(
                        canManage,
                        dto,
                        navigator,
                        dialogState as MutableState<FamilyMemberDto>,
                    )
                }
                // The remembered action is cast to a plain function type so ListRow can take it as
                // the click handler.
                ListRow(dto.displayName, dto.avatarUrl, roleText, onClick as () -> Unit) {
                    FamilyMemberBadges(dto)
                }
            }
        }
    }
}
