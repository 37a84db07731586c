/*
 * Error fields decoded leniently: a missing code becomes UNKNOWN, and details stays unparsed JSON
 * of any shape.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ErrorBody(
    val code: String = "UNKNOWN",
    val message: String = "",
    val requestId: String? = null,
    val details: JsonElement? = null
)
