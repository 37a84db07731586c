/*
 * Serializable ban list entry with a display name; reason and expiry may be null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomBanItem(val userId: Long, val displayName: String, val reason: String? = null, val expiresAt: String? = null)
