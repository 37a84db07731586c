package app.admin

import com.pelvalin.app.data.net.AdminFamilyDto
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.rows.ActionDispatcher as FamilyActionClick

/**
 * A families-tab row as a lazy item (the row AdminFamiliesScreen draws with AdminFamilyCard): the family's card, busy
 * while its action runs; close (a fresh dialog, ActionDispatcher kind 4), reopen and members put the family into their
 * dialog's state.
 */
class FamilyListItem(
    private val families: List<AdminFamilyDto>,
    private val onSelect: (Long) -> Unit,
    private val callbacks: AdminFamilyPagingSource,
    private val selectedFamily: MutableState<AdminListState<AdminFamilyDto>>,
    private val onRemove: MutableState<AdminFamilyDto?>,
    private val onApprove: MutableState<AdminFamilyDto?>,
    private val onReject: MutableState<AdminFamilyDto?>,
) {
    /**
     * index must be a valid position in families.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val f = families[index]
        // A card shows busy when its id is the one whose action runs (busyId in the shared state).
        val selected = selectedFamily.value.busyId == f.id
        // The edit handler is reused until either the callbacks or this family changes.
        val onEdit = remember(callbacks, f) { FamilyActionClick(callbacks, f, onRemove, 4) }
        AdminFamilyCard(
            f,
            selected,
            onSelect,
            onEdit,
            { onApprove.value = f },
            { onReject.value = f }
        )
    }
}
