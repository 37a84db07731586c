/*
 * One row of LigDto.items: a user's rank, points, zone and prize.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Absent keys decode to zero, empty text, a null avatar or zone "stay".
 */
@Serializable
public data class LigSatiriDto(
    val rank: Int = 0,
    val userId: Long = 0,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val points: Long = 0,
    val zone: String = "stay",
    val prizeJetons: Long = 0
)
