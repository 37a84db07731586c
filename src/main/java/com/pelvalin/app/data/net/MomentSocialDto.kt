package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A social post attached to a moment. Provider and url are required.
 */
@Serializable
data class MomentSocialDto(
    val provider: String,
    val url: String,
)
