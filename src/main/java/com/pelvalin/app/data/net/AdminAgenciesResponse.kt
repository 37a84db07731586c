/*
 * Serializable list of AdminAgencyDto items plus a nullable Long nextBeforeId, which default to an
 * empty list and null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
internal data class AdminAgenciesResponse(
    val items: List<AdminAgencyDto> = emptyList(),
    val nextBeforeId: Long? = null
)
