/*
 * Returns a deferred suspend action that accepts one agency request by its id.
 */
package app.agency

import com.pelvalin.app.data.net.AgencyRequestDto

internal fun AgencyViewModel.acceptAgencyRequestContinuation(request: AgencyRequestDto): suspend () -> Unit = {
	application.api.acceptAgencyRequest(request.id);
}
