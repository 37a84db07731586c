/*
 * Serializable message record in which only id, conversationId and senderId are required; every
 * other field falls back to its default when absent, so body, image and audio parts are all
 * optional.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DmMessage(
    val id: Long,
    val conversationId: Long,
    val senderId: Long,
    val body: String? = null,
    val imageUrl: String? = null,
    val audioUrl: String? = null,
    val audioSeconds: Int? = null,
    val imageBlurred: Boolean = false,
    val imagePreviewUrl: String? = null,
    val imageLocked: Boolean = false,
    val unlockPriceDiamond: Int? = null,
    val clientId: String = "",
    val createdAt: String = "",
)
