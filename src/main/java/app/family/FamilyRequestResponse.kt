package app.family

import com.pelvalin.app.data.net.FamilyRequestDto
import com.pelvalin.app.data.net.StateDto

/** The family page's answer to a join request (respondToRequest). */
internal suspend inline fun FamilyMessageViewModel.FamilyRequestResponse(
    accept: Boolean,
    request: FamilyRequestDto
): StateDto {
    // accept picks the endpoint, and both endpoints receive only the request id.
    return if (accept) app.api.acceptFamilyRequest(request.id) else app.api.rejectFamilyRequest(request.id)
}
