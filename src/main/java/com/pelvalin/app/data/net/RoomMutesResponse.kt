/*
 * Serializable list of user ids; a missing userIds field decodes as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomMutesResponse(
    val userIds: List<Long> = emptyList(),
)
