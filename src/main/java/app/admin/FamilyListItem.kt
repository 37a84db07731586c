package app.admin

import com.pelvalin.app.data.net.AdminFamilyDto
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import families.FamilyActionClick

class FamilyListItem(
    private val families: List<AdminFamilyDto>,
    private val onSelect: (Long) -> Unit,
    private val callbacks: ActionHandler,
    private val selectedFamily: MutableState<AdminFamiliesState>,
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
        // A card is highlighted when its familyId equals the selected id in the shared state.
        val selected = selectedFamily.value.selectedId == f.familyId
        // The edit handler is reused until either the callbacks or this family changes.
        val onEdit = remember(callbacks, f) { FamilyActionClick(callbacks, f, onRemove, 4) }
        FamilyCard(
            f,
            selected,
            onSelect,
            onEdit,
            { onApprove.value = f },
            { onReject.value = f }
        )
    }
}
