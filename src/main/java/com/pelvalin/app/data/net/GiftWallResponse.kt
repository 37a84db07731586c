/*
 * Wraps a list of GiftWallItem with diamond and sender totals; missing keys decode to an empty
 * list or zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GiftWallResponse(
    val items: List<GiftWallItem> = emptyList(),
    val totalDiamonds: Long = 0,
    val senderCount: Int = 0,
)
