/*
 * Serializable state with defaulted fields; withDrops changes only drops through the data-class
 * copy, leaving the original instance unchanged.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class TlBenDto(
    val drops: Int = 0,
    val isOwner: Boolean = false,
    val canHarvest: Boolean = false,
    val earned: List<TlKazancDto> = emptyList(),
) {
    /** Damla sayısı değiştirilmiş bir kopya döndürür. */
    fun withDrops(drops: Int): TlBenDto = copy(drops = drops)
}
