/*
 * Serializable kind and name, with optional arbitrary JSON details defaulting to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class OrgApplicationBody(
    val kind: String,
    val name: String,
    val details: JsonObject? = null,
)
