/*
 * Serializable event for one chat message in a room, carrying the sender's profile details
 * alongside the text.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only roomId, userId and text are required; every other field takes its default when absent.
 */
@Serializable
data class ChatMessageEvent(
    val roomId: Long,
    val userId: Long,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val userLevel: Int = 0,
    val hostLevel: Int = 0,
    val agencyName: String? = null,
    /** Kullanıcının yaşı. */
    val age: Int? = null,
    val vipTier: Int = 0,
    val text: String,
    /** Fotoğraflı mesaj için görsel adresi (isteğe bağlı). */
    val imageUrl: String? = null,
)
