/*
 * Serializable report result: id is required, while status has a default and may be omitted.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ReportDto(
    val id: Long,
    val status: String = "",
)
