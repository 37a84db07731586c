/*
 * Record of one incoming gold transfer; only id and fromUserId must appear in decoded JSON, the
 * rest default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GoldIncomingDto(
    val id: Long,
    val fromUserId: Long,
    val fromPublicUid: Long = 0,
    val fromName: String = "",
    val fromAvatar: String? = null,
    val amount: Long = 0,
    val createdAt: String = "",
)
