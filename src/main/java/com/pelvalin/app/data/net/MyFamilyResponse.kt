package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Envelope for the caller's family; `family` may be null.
 */
@Serializable
data class MyFamilyResponse(val family: FamilyDto? = null)
