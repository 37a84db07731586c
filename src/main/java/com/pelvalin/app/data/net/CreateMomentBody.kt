/*
 * Serializable request payload for posting a moment, carrying optional text, image, nested video,
 * link and story settings.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field except body has a default, so callers pass only what applies; body itself may be
 * null.
 */
@Serializable
data class CreateMomentBody(
    val body: String?,
    val imageUrl: String? = null,
    val blurred: Boolean = false,
    val previewUrl: String? = null,
    val nsfwScore: Double? = null,
    val video: CreateMomentVideoBody? = null,
    val shareSocial: String? = null,
    val linkUrl: String? = null,
    val story: Boolean? = null,
)
