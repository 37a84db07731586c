package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The moment race. Every field has a default, so an empty object decodes as an inactive race with
 * no entries.
 */
@Serializable
data class MomentRankingDto(
    val active: Boolean = false,
    val prizeEligible: Boolean = false,
    val pool: Long = 0,
    val cycleEnds: String = "",
    val entries: List<MomentRankItem> = emptyList(),
)
