/*
 * Loads KYC data into nameState; a failed call stores a default KycDto instead of reporting an
 * error.
 */
package app.dealer

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.KycDto

suspend fun LoadKycSuspend(viewModel: CountryViewModel) {
    ApiErrors.safeApiCall { viewModel.app.api.kyc() }
        .onSuccess { viewModel.nameState.value = it }
        .onFailure { viewModel.nameState.value = KycDto() }
}
