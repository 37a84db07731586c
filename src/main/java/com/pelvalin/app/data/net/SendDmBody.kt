/*
 * Serializable message body whose content fields all default to null, so only clientId must be
 * supplied when constructing it.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SendDmBody(
    val body: String? = null,
    val imageUrl: String? = null,
    val audioUrl: String? = null,
    val audioSeconds: Int? = null,
    val imageBlurred: Boolean? = null,
    val imagePreviewUrl: String? = null,
    val imageNsfwScore: Double? = null,
    val clientId: String,
)
