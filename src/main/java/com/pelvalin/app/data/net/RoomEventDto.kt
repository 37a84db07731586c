/*
 * Holds room event timing with times kept as plain strings; absent fields decode to defaults,
 * roundSeconds to 180.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomEventDto(
    val endsAt: String = "",
    val roundSeconds: Int = 180,
    val roundEndsAt: String = "",
    val atRiskUserIds: List<Long> = emptyList(),
)
