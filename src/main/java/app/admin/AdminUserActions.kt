package app.admin

import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.KycDto
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Rejects [userId]'s identity application with [request] (the KYC reject dialog, LambdaDispatcher kind 9); [message] once done. */
fun AdminViewModel.runUserAction(userId: Long, message: String, request: RejectKycRequest) {
    uiState.update { it.copy(busy = true) }
    viewModelScope.launch { KycUpdateTask(this@runUserAction, { request.invoke() as KycDto? }, message, userId).run() }
}
