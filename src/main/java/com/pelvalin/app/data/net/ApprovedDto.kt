/*
 * Serializable one-flag payload; approved defaults to true when the field is absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ApprovedDto(
    val approved: Boolean = true,
)
