/*
 * Serializable membership record pairing an AgencyDto with a required status string and an
 * optional joinedAt.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AgencyMembershipDto(
    val agency: AgencyDto,
    val status: String,
    val joinedAt: String? = null,
)
