/*
 * Serializable payload carrying the resulting follow state and updated follower count.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FollowResponse(
    val following: Boolean,
    val followerCount: Int,
)
