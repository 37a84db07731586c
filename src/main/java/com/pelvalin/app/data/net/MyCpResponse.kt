package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The caller's active CP, incoming proposals and outgoing proposal.
 */
@Serializable
data class MyCpResponse(
    val active: CpDto? = null,
    val incoming: List<CpDto> = emptyList(),
    val outgoing: CpDto? = null,
)
