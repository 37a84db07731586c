/*
 * Serializable record of one report, where every field except id has a default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A missing status decodes as "open", and an absent handledBy or handledAt stays null.
 */
@Serializable
data class AdminReport(
    val id: Long,
    val reporterId: Long = 0,
    val targetType: String = "",
    val targetId: Long = 0,
    val reasonCode: String = "",
    val detail: String? = null,
    val status: String = "open",
    val handledBy: Long? = null,
    val handledAt: String? = null,
    val createdAt: String = ""
)
