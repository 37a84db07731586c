/*
 * Serializable snapshot holding a flag, prize lists, window bounds kept as strings, and
 * OkeyYarisSatiri rows.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes as disabled, zero prize, six-hour
 * window, blank strings and empty lists.
 */
@Serializable
data class OkeyYarisDto(
    val enabled: Boolean = false,
    val prizeJetons: Long = 0,
    val prizes: List<Long> = emptyList(),
    val windowHours: Int = 6,
    val prizeItem: String? = null,
    val prizeDays: List<Int> = emptyList(),
    val windowStart: String = "",
    val endsAt: String = "",
    val items: List<OkeyYarisSatiri> = emptyList()
)
