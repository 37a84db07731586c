/*
 * Holds one person row from a network response, pairing profile fields with amount and count
 * totals.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when any key is absent from the JSON.
 */
@Serializable
data class AnalizKisi(
    val userId: Long = 0,
    val publicUid: String? = null,
    val displayName: String? = null,
    val gender: String? = null,
    val avatarUrl: String? = null,
    val isGuest: Boolean = false,
    val createdAt: String = "",
    val amount: Long = 0,
    val count: Long = 0,
    val note: String? = null,
    val at: String? = null,
    val at2: String? = null
)
