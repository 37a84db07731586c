package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A missing requests field decodes to an empty list rather than failing.
 */
@Serializable
data class AgencyRequestsResponse(val requests: List<AgencyRequestDto> = emptyList())
