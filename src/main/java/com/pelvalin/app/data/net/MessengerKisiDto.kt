/*
 * Serializable user entry: userId and displayName are required, a missing presence becomes
 * "offline", and other missing fields become null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class MessengerKisiDto(
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
    val frame: String? = null,
    val text: String? = null,
    val presence: String = "offline",
    val status: String? = null,
    val online: Boolean? = null,
)
