/*
 * Per-host daily response whose fields all have defaults, so an empty JSON object still decodes.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AgencyHostDailyResponse(
    val period: String = "",
    val hostUserId: Long = 0,
    val displayName: String = "",
    val days: List<HostDay> = emptyList()
)
