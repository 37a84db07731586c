/*
 * Models one user record decoded through kotlinx.serialization.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only id is required; any other field missing from the input decodes to its default, so status
 * becomes active, numbers zero and nullable fields null.
 */
@Serializable
data class AdminUser(
    val id: Long,
    val publicUid: Long = 0,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val status: String = "active",
    val isHost: Boolean = false,
    val userLevel: Int = 0,
    val hostLevel: Int = 0,
    val createdAt: String = "",
    val deletedAt: String? = null,
    /** The platform role ("admin", "moderator"), shown in the moderator search. */
    val role: String? = null,
)
