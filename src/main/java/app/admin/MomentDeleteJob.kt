package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

suspend fun MomentDeleteJob(vm: AdminViewModel, id: Long) {
    val r = ApiErrors.executeRequest(RemoveMomentRequest(vm, id))
    // On success the moment is dropped locally by id without a reload. Either way pendingConfirm
    // is cleared and busy resets.
    vm.uiState.update { s ->
        if (r.isSuccess) s.copy(moments = s.moments.filter { it.id != id }, pendingConfirm = null, busy = false, message = "Durum silindi")
        else s.copy(pendingConfirm = null, busy = false, message = r.exceptionOrNull()?.let(ApiErrors::userMessage))
    }
}
