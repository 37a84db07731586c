package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Санкция. */
@Serializable
data class AdminSanction(
    val id: Long,
    val userId: Long = 0,
    val displayName: String = "",
    val kind: String = "",
    val reason: String? = null,
    val reportId: Long? = null,
    val issuedBy: Long? = null,
    val startsAt: String = "",
    val expiresAt: String? = null,
    val revokedAt: String? = null,
    val active: Boolean = false,
)
