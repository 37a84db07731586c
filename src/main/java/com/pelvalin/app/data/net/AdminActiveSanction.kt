/*
 * Serializable record where only the Long id is required, while kind, expiresAt and reason take
 * their defaults when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminActiveSanction(
    val id: Long,
    val kind: String = "",
    val expiresAt: String? = null,
    val reason: String? = null
)
