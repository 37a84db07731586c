/*
 * Serializable wrapper for ban entries; a missing items field decodes as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomBansResponse(val items: List<RoomBanItem> = emptyList())
