/*
 * Holds four optional social handles; any absent from JSON decode as null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminSocialHandlesDto(
    val tiktok: String? = null,
    val youtube: String? = null,
    val instagram: String? = null,
    val facebook: String? = null,
)
