/*
 * Serializable payload with one left flag, which decodes as false when missing.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class LeftDto(val left: Boolean = false)
