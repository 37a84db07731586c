/*
 * Wraps the per-user gift records in a list; when items is absent, decoding yields an empty list
 * instead of an error.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomGiftStatsResponse(val items: List<RoomGiftStat> = emptyList())
