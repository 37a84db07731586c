/*
 * Serializable upload result, in which id and publicUrl are required and status may be missing.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class UploadDto(
    val id: String,
    val status: String = "",
    val publicUrl: String,
)
