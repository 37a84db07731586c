/*
 * Serializable video preview; every field has a default, so any may be absent when decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class VideoPreviewDto(
    val videoId: String = "",
    val startMs: Long = 0L,
    val title: String? = null,
    val author: String? = null,
    val thumbnailUrl: String? = null
)
