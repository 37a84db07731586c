package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * One Noka item the user rents, with the days left on it.
 */
@Serializable
data class NokaKiraDto(
    val productId: Long,
    val remainingDays: Int = 0,
    val expiresAt: String? = null,
)
