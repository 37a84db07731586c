/*
 * Serializable holder for an optional phone value, decoding to null when the field is absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminPhoneResponse(
    val phone: String? = null,
)
