package app.dealer

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.IbanBody

/** Set IBAN flow: save the IBAN, then refresh state and run callback. */
suspend fun SetIbanFlowSuspend(
    viewModel: CountryViewModel,
    iban: String,
    onSuccess: () -> Unit
) {
    val result = ApiErrors.safeApiCall { viewModel.app.api.setIban(IbanBody(iban)) }
    // Loading is cleared before branching, so it resets on both success and failure.
    viewModel.loadingState.value = false
    result
        .onSuccess {
            viewModel.nameState.value = it
            // Room state is refreshed only after nameState holds the server reply, then the
            // callback runs.
            viewModel.app.syncRoomState()
            onSuccess()
        }
        .onFailure { viewModel.errorState.value = ApiErrors.userMessage(it) }
}
