/*
 * Serializable request body in which phone and IBAN may be omitted, but a reason is required.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminKycContactBody(
    val phone: String? = null,
    val iban: String? = null,
    val reason: String,
)
