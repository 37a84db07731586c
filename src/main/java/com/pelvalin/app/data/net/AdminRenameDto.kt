/*
 * Serializable body holding one display name, required when decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminRenameDto(val displayName: String)
