/*
 * Serializable upload ticket giving the target uploadUrl; headers default to empty and
 * requiresAuth to false when missing.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class UploadTicket(
    val id: String,
    val uploadUrl: String,
    val headers: Map<String, String> = emptyMap(),
    val requiresAuth: Boolean = false,
    val publicUrl: String,
)
