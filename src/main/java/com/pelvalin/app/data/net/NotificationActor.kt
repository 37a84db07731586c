/*
 * Serializable user reference with an id, display name and avatar URL; only avatarUrl may be
 * missing or null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class NotificationActor(
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null
)
