/*
 * Serializable pair of a required action string and an optional note, defaulting to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class HandleReportBody(
    val action: String,
    val note: String? = null
)
