package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Viewer count for a moment's video.
 */
@Serializable
data class MomentViewCount(
    val viewCount: Long = 0,
)
