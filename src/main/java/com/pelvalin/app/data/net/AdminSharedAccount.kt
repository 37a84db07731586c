/*
 * Pairs a required userId with optional name, IP, device and sameDevice fields when decoding JSON.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminSharedAccount(
    val userId: Long,
    val displayName: String = "",
    val ip: String? = null,
    val deviceId: String? = null,
    val sameDevice: Boolean = false,
)
