/*
 * Serializable partial-update body for a banner; every field is nullable and defaults to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class BannerPatchBody(
    val imageUrl: String? = null,
    val linkUrl: String? = null,
    val sortOrder: Int? = null,
    val isActive: Boolean? = null
)
