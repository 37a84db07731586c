/*
 * Serializable banner record: id and imageUrl must be present, and each other field takes its
 * default when the key is absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminBannerDto(
    val id: Long,
    val imageUrl: String,
    val linkUrl: String? = null,
    val placement: String = "home",
    val sortOrder: Int = 0,
    val startsAt: String? = null,
    val endsAt: String? = null,
    val isActive: Boolean = true,
)
