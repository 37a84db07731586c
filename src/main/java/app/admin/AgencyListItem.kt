package app.admin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.pelvalin.app.data.net.AdminAgencyDto
import ui.ActionDispatcher

@Composable
fun AgencyListItem(
    agencies: List<AdminAgencyDto>,
    onSelect: (Long) -> Unit,
    callbacks: AgenciesViewModel,
    selectedId: MutableState<AgencySelection>,
    messageState: MutableState<String?>,
    confirmState: MutableState<AdminAgencyDto?>,
    ignoreState: MutableState<AdminAgencyDto?>,
    cancelState: MutableState<AdminAgencyDto?>,
    index: Int
) {
    // index must lie within agencies, or this throws.
    val agency = agencies[index]
    val selected = selectedId.value.selectedAgencyId == agency.id
    // Keyed on callbacks and agency, so the dispatcher is rebuilt only when either changes, not on
    // every recomposition.
    val onToggle = remember(callbacks, agency) { ActionDispatcher(callbacks, agency, messageState, 3) }
    // Each action gets its own state holder and a distinct number, keeping confirm, ignore and
    // cancel apart.
    val onConfirm = remember(agency) { SetAdminAgencyAction(agency, confirmState, 0) }
    val onIgnore = remember(agency) { SetAdminAgencyAction(agency, ignoreState, 1) }
    val onCancel = remember(agency) { SetAdminAgencyAction(agency, cancelState, 2) }
    AgencyCard(agency, selected, onSelect, onToggle, onConfirm, onIgnore, onCancel)
}
