/*
 * Decodes a follower-share reply; a missing queued field reads as true.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ShareFollowersResponse(val queued: Boolean = true)
