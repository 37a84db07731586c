/*
 * Decodes a list of red packet entries; an absent items field yields an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RedPacketsResponse(
    val items: List<RedPacketDto> = emptyList()
)
