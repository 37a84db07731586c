/*
 * Serializable record of a receiver's user id, name, optional avatar URL and seat.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RocketReceiver(
    val userId: Long = 0,
    val name: String = "",
    val avatarUrl: String? = null,
    val seat: Int? = null,
)
