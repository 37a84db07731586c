/*
 * Serializable banner record; a missing linkUrl or sortOrder decodes to null or 0.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class BannerDto(
    val id: Long,
    val imageUrl: String,
    val linkUrl: String? = null,
    val sortOrder: Int = 0
)
