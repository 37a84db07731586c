/*
 * Serializable body: optional room id, defaulting to null, plus required yer and mode strings.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class VitrinBody(
    val roomId: Long? = null,
    val yer: String,
    val mode: String,
)
