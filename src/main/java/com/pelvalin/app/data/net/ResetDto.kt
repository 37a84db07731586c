/*
 * Serializable result flag whose reset field defaults to true when it is absent from the payload.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ResetDto(
    val reset: Boolean = true,
)
