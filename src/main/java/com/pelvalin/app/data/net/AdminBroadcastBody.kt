/*
 * Serializable admin request carrying one required broadcast text field.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Without a default, decoding fails if body is missing.
 */
@Serializable
data class AdminBroadcastBody(
    val body: String,
)
