/*
 * Holds a report id and a reason; neither has a default, so decoding needs both keys.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminDmContextBody(
    val reportId: Long,
    val reason: String,
)
