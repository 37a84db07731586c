package app.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.pelvalin.app.data.net.AdminAgencyDto
import app.ui.rows.ActionDispatcher

/**
 * An agencies-tab row as a lazy item (the row AdminAgenciesScreen draws with AdminAgencyCard; ContentBuilder kind 1
 * builds it): the agency's card, busy while its action runs; close (a fresh dialog, ActionDispatcher kind 3), reopen, approve and members put
 * the agency into their dialog's state.
 */
@Suppress("UNCHECKED_CAST")
class AgencyListItem(
    private val agencies: List<AdminAgencyDto>,
    private val onSelect: (Long) -> Unit,
    private val callbacks: AgencyPagingSource,
    private val selectedId: MutableState<AdminListState<AdminAgencyDto>>,
    private val messageState: MutableState<AdminAgencyDto?>,
    private val confirmState: MutableState<AdminAgencyDto?>,
    private val ignoreState: MutableState<AdminAgencyDto?>,
    private val cancelState: MutableState<AdminAgencyDto?>,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    // index must lie within agencies, or this throws.
    val agency = agencies[index]
    val selected = selectedId.value.busyId == agency.id
    // Keyed on callbacks and agency, so the dispatcher is rebuilt only when either changes, not on
    // every recomposition.
    val onToggle = remember(callbacks, agency) { ActionDispatcher(callbacks, agency, messageState, 3) }
    // Each action gets its own state holder and a distinct number, keeping confirm, ignore and
    // cancel apart.
    val onConfirm = remember(agency) { SetAdminAgencyAction(agency, confirmState, 0) }
    val onIgnore = remember(agency) { SetAdminAgencyAction(agency, ignoreState, 1) }
    val onCancel = remember(agency) { SetAdminAgencyAction(agency, cancelState, 2) }
    AdminAgencyCard(agency, selected, onSelect, onToggle, onConfirm as () -> Unit, onIgnore as () -> Unit, onCancel as () -> Unit)
  }
}
