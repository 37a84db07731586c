/*
 * Serializable author details for a moment.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload missing any key still decodes, and the nullable fields
 * stay null when absent.
 */
@Serializable
data class MomentAuthorInfo(
    val gender: String = "unknown",
    val age: Int? = null,
    val userLevel: Int = 0,
    val hostLevel: Int = 0,
    val isHost: Boolean = false,
    val staffRole: String? = null,
    val verified: Boolean = false,
    val vipTier: Int = 0,
    val frame: String? = null,
    val familyTag: String? = null,
    val isFollowing: Boolean = false,
)
