/*
 * One page of followers; a missing items field decodes as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FollowersResponse(
    val items: List<FollowerItem> = emptyList(),
    val nextCursor: String? = null,
)
