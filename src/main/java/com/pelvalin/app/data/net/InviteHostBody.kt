/*
 * Serializable request body with a required user id and an optional message.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class InviteHostBody(@JvmField val userId: Long, @JvmField val message: String? = null)
