/*
 * Serializable event record; absent ids decode to 0, non-null strings to empty, and fromAvatarUrl
 * and reason to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DmCallEvent(
    val conversationId: Long = 0,
    val signal: String = "",
    val fromUserId: Long = 0,
    val fromName: String = "",
    val fromAvatarUrl: String? = null,
    val channel: String = "",
    val reason: String? = null,
)
