/*
 * Serializable follow event whose fields all default when missing from input.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class UserFollowedEvent(
    val followerId: Long = 0,
    val displayName: String = "",
)
