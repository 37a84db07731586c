package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A profile's social handles; each decodes as null when its field is absent.
 */
@Serializable
data class ProfileSocialsDto(
    val tiktok: String? = null,
    val youtube: String? = null,
    val instagram: String? = null,
    val facebook: String? = null,
)
