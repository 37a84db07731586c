package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Agency hosts list response. */
@Serializable
data class AgencyHostsResponse(
    val period: String = "",
    val hosts: List<AgencyHostRow> = emptyList(),
    val range: String? = null,
    val from: String? = null,
    val to: String? = null,
)
