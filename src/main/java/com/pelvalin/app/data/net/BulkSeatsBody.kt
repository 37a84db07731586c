/*
 * Serializable body holding one required action string with no default value.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class BulkSeatsBody(
    val action: String,
)
