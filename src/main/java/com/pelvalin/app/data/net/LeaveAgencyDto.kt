/*
 * Serializable payload holding one Long agencyId, which has no default, so decoding fails without
 * it.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class LeaveAgencyDto(val agencyId: Long)
