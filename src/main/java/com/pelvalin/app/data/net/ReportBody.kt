/*
 * Serializable request naming a target by type and id, a reason code and optional detail.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ReportBody(
    val targetType: String,
    val targetId: Long,
    val reasonCode: String,
    val detail: String? = null,
)
