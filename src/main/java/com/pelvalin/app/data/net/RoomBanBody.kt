/*
 * Serializable ban request naming the user, with an optional reason and expiry string.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomBanBody(val userId: Long, val reason: String? = null, val expiresAt: String? = null)
