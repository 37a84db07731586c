/*
 * Serializable request describing a planned upload: its purpose, content type and size in bytes.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class UploadTicketBody(
    val purpose: String,
    val contentType: String,
    val sizeBytes: Long,
)
