/*
 * Serializable response body holding a liked flag and the accompanying like count.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class LikeResponse(
    val liked: Boolean,
    val likeCount: Int,
)
