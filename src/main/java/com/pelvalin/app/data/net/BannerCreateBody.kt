/*
 * Serializable request body for creating a banner; only imageUrl is required, and the other fields
 * have defaults.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class BannerCreateBody(
    val imageUrl: String,
    val linkUrl: String? = null,
    val placement: String = "home",
    val sortOrder: Int = 0,
    val isActive: Boolean = true
)
