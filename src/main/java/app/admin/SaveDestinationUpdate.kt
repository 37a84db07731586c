package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

/**
 * Points banner [bannerId] at [destination] (a menu target or "oda-" and a room id) through
 * [BannerUpdateJob]; the failure text goes to the screen state, a success reloads the banners.
 */
suspend fun SaveDestinationUpdate(viewModel: AdminViewModel, bannerId: Long, destination: String) {
    val result = ApiErrors.executeRequest { BannerUpdateJob(viewModel, bannerId, destination) }
    viewModel.uiState.update { it.copy(message = result.exceptionOrNull()?.let(ApiErrors::userMessage)) }
    if (result.isSuccess) viewModel.reload()
}
