package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The caller's agency as owner (agency) and as host (membership); each is null when absent, so an
 * empty object decodes.
 */
@Serializable
data class AgencyMeDto(
    val agency: AgencyDto? = null,
    val membership: AgencyMembershipDto? = null,
)
