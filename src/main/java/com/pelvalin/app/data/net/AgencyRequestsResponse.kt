package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The requests the caller decides on ([requests]: an owner's applications, a user's invites) and those the caller sent
 * ([sent]: an owner's invites, a user's applications); a missing list decodes to an empty one rather than failing.
 */
@Serializable
data class AgencyRequestsResponse(val requests: List<AgencyRequestDto> = emptyList(), val sent: List<AgencyRequestDto> = emptyList())
