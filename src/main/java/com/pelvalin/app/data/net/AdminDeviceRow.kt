/*
 * Describes one session in an admin device list, decoded from JSON.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to defaults: empty strings, null, or false.
 */
@Serializable
data class AdminDeviceRow(
    val sessionId: String = "",
    val deviceId: String? = null,
    val platform: String? = null,
    val appVersion: String? = null,
    val ip: String? = null,
    val userAgent: String? = null,
    val createdAt: String = "",
    val revokedAt: String? = null,
    val current: Boolean = false,
)
