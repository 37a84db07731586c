/*
 * Serializable data for one week, holding ranked LigSatiriDto rows, a prize list and an optional
 * LigSonDto.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing JSON keys decode to empty, zero or tier 1.
 */
@Serializable
public data class LigDto(
    val week: String = "",
    val endsAt: String = "",
    val tier: Int = 1,
    val groupSize: Int = 0,
    val me: LigBenDto? = null,
    val items: List<LigSatiriDto> = emptyList(),
    val prizes: List<Long> = emptyList(),
    val last: LigSonDto? = null
)
