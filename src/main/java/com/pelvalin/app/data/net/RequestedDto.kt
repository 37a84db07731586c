/*
 * Serializable flag object whose requested field reads false when it is missing from the payload.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RequestedDto(
    val requested: Boolean = false,
)
