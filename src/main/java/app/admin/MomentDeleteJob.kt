package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

suspend fun MomentDeleteJob(vm: AdminViewModel, id: Long) {
    val r = ApiErrors.executeRequest { RemoveMomentRequest(vm, id)() }
    // On success the moment is dropped locally by id without a reload. Either way busy resets.
    vm.uiState.update { s ->
        if (r.isSuccess) s.copy(pendingMoments = s.pendingMoments.filter { it.id != id }, busy = false, message = "Durum silindi")
        else s.copy(busy = false, message = r.exceptionOrNull()?.let(ApiErrors::userMessage))
    }
}
