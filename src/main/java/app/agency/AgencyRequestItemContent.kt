/*
 * Renders one row of an agency request list: the constructor fixes which list (index) and its
 * items, and invoke draws items[itemIndex] either as an invite card with accept and reject
 * callbacks or as a pending card whose button runs an AgencyRequestApproveAction.
 */
package app.agency

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import com.pelvalin.app.data.net.AgencyRequestDto
import app.feature.ComposeWidgets
import app.login.invokeComposable
import java.util.ArrayList
import java.util.Locale

internal class AgencyRequestItemContent(
    private val index: Int,
    private val items: ArrayList<AgencyRequestDto>,
    private val viewModel: AgencyViewModel,
    private val uiState: MutableState<AgencyUiState>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * itemIndex must lie within items, or the lookup throws; uiState.value.busy is read again on
     * every call.
     */
    override fun invoke(scope: LazyItemScope, itemIndex: Int, composer: Composer, changed: Int) = invokeComposable(composer) {
        when (index) {
            0 -> { val item = items[itemIndex]; InviteRequestCard(item, uiState.value.busy, viewModel::acceptRequest, viewModel::rejectRequest) }
            1 -> { val item = items[itemIndex]; PendingRequestCard(item.userName, item.createdAt?.let(ComposeWidgets::formatDateTime), "Geri al", uiState.value.busy, AgencyRequestApproveAction(viewModel, item, 0)) }
            // Locale.ROOT keeps the invite code's uppercasing independent of the device locale, so
            // "ab12" becomes "AB12"; a null createdAt passes null as the date text.
            2 -> { val item = items[itemIndex]; PendingRequestCard(item.agencyName + " · ID: " + item.inviteCode.uppercase(Locale.ROOT), item.createdAt?.let(ComposeWidgets::formatDateTime), "İptal et", uiState.value.busy, AgencyRequestApproveAction(viewModel, item, 1)) }
            3 -> { val item = items[itemIndex]; InviteRequestCard(item, uiState.value.busy, viewModel::acceptRequest, viewModel::rejectRequest) }
            else -> { val item = items[itemIndex]; InviteRequestCard(item, uiState.value.busy, viewModel::acceptRequest, viewModel::rejectRequest) }
        }
    }
}
