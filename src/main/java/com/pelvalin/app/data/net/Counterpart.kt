/*
 * Serializable user reference where userId and displayName are required and avatarUrl may be
 * absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class Counterpart(
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null
)
