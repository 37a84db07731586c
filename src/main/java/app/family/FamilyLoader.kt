/*
 * Loads a family into the view model's state. On a failed fetch it records the error message and
 * sets gone when the error code is NOT_FOUND. On success it fetches join requests only for an
 * owner or elder of an open family, treating a failed request as an empty list. It then loads
 * messages for members or clears them otherwise.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.FamilyDto
import com.pelvalin.app.data.net.FamilyRequestsResponse
import kotlinx.coroutines.flow.update

internal suspend fun loadFamily(viewModel: FamilyMessageViewModel) {
	val result = ApiErrors.executeRequest { FetchFamilyContinuation(viewModel).run() }
	val family: FamilyDto? = result.getOrNull()
	if (family == null) {
		viewModel.state.update {
			it.copy(
				gone = result.exceptionOrNull()?.let { error -> ApiErrors.errorCode(error) } == "NOT_FOUND",
				message = result.exceptionOrNull()?.let { error -> ApiErrors.userMessage(error) },
			)
		}
		return
	}
	// Only owners and elders of an open family see join requests
	val requests = if (!family.isClosed && (family.myRole == "owner" || family.myRole == "elder")) {
		val response: FamilyRequestsResponse? =
			ApiErrors.executeRequest { FamilyRequestsJob(viewModel).run() }.getOrNull()
		response?.items ?: emptyList()
	} else {
		emptyList()
	}
	viewModel.state.update { it.copy(family = family, requests = requests) }
	if (family.myRole != null) {
		viewModel.fetchMessages()
	} else {
		viewModel.state.update { it.copy(messages = null, message = null) }
	}
}
