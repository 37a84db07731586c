package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only userId is required and decoding fails without it; any other missing field takes its default
 * here.
 */
@Serializable
data class NokaPlayerDto(
    @SerialName("userId") val userId: Long,
    val displayName: String = "",
    val x: Float = 0.5f,
    val y: Float = 0.65f,
    val look: NokaLookDto = NokaLookDto(),
    /** Oyuncunun karakteri; yoksa null. */
    val character: NokaOyuncuKarakterDto? = null,
    /** Oyuncunun evcil hayvanı; yoksa null. */
    val pet: NokaOyuncuEvcilDto? = null,
    /** Oyuncu gizli mi. */
    val invisible: Boolean = false,
    /** VIP seviyesi (varsayılan 0). */
    val vipTier: Int = 0,
)
