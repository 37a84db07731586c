/*
 * Serializable creator record whose fields both default, so decoding an empty JSON object gives
 * userId 0.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastCreatorDto(
    val userId: Long = 0,
    val displayName: String = "",
)
