/*
 * Serializable row for one user's seat application; avatar and requested seat index may be absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SeatApplicationDto(
    val id: Long,
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
    val seatIndex: Int? = null,
    val createdAt: String = "",
)
