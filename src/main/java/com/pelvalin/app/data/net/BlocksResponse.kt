/*
 * Wraps a list of BlockedItem; an absent items field decodes as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class BlocksResponse(val items: List<BlockedItem> = emptyList())
