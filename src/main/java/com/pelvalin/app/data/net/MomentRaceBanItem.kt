/*
 * Serializable entry that pairs a user id and display name with a reason and a creation-time
 * string.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Any field missing from decoded input takes its zero or empty default.
 */
@Serializable
data class MomentRaceBanItem(
    val userId: Long = 0,
    val displayName: String = "",
    val reason: String = "",
    val createdAt: String = "",
)
