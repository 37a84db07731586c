/*
 * Serializable body; both the diamond count and the idempotency key are required.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class JetonDiamondBody(
    @JvmField val diamond: Long,
    @JvmField val idempotencyKey: String
)
