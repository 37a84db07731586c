package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Approves a pending moment (the admin's moment queue, which set busy before launching this): on success the moment
 * leaves the queue; busy resets either way, and a failure shows its message.
 */
class MomentApprovalUpdate(private val viewModel: AdminViewModel, private val momentId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiErrors.executeRequest { MomentApproveJob(viewModel, momentId) }
        viewModel.uiState.update { s ->
            if (result.isSuccess) s.copy(pendingMoments = s.pendingMoments.filter { it.id != momentId }, busy = false, message = "Durum onaylandı")
            else s.copy(busy = false, message = result.exceptionOrNull()?.let(ApiErrors::userMessage))
        }
    }
}
