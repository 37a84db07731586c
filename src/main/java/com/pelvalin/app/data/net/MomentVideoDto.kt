package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The video of a moment. Every field has a default; a missing or deleted source is not playable.
 */
@Serializable
data class MomentVideoDto(
    val url: String? = null,
    val srcUrl: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val deleted: Boolean = false,
    val failed: Boolean = false,
    val remainingMs: Long = 0,
    val thumbnailUrl: String? = null,
    val durationMs: Long = 0,
    val pending: Boolean = false,
    val expiresAt: String? = null,
)
