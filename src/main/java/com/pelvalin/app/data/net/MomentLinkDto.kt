/*
 * Serializable link with a required provider and url; video id and thumbnail may be absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class MomentLinkDto(
    val provider: String,
    val url: String,
    val videoId: String? = null,
    val thumbnailUrl: String? = null,
)
