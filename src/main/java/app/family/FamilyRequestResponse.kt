package app.family

import com.pelvalin.app.data.net.FamilyRequestDto
import com.pelvalin.app.data.net.StateDto

private suspend inline fun FamilyMessageViewModel.FamilyRequestResponse(
    accept: Boolean,
    request: FamilyRequestDto
): StateDto {
    // accept picks the endpoint, and both endpoints receive only the request id.
    return if (accept) app.api.acceptFamilyRequest(request.id) else app.api.rejectFamilyRequest(request.id)
}
