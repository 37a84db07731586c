/*
 * Serializable body holding one required reason string, which has no default value.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationRejectBody(
    val reason: String,
)
