/*
 * Serializable single cancelled flag that decodes as false when the field is absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class CancelledDto(val cancelled: Boolean = false)
