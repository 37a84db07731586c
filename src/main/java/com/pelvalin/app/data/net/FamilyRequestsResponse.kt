/*
 * Serializable list of family requests; a missing items field decodes as empty.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyRequestsResponse(val items: List<FamilyRequestDto> = emptyList())
