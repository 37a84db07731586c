/*
 * Serializable body requiring realName; the other four fields are nullable and default to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class KycBody(
    val realName: String,
    val phone: String? = null,
    val iban: String? = null,
    val nationalId: String? = null,
    val idPhotoUploadId: String? = null
)
