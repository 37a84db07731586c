package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Each field is optional; a null one is left unchanged.
 */
@Serializable
data class UpdateAgencyBody(
    val name: String? = null,
    val agencyShareBp: Int? = null,
    val maxHosts: Int? = null,
)
