/*
 * Serializable payload whose every field has a default, so missing keys decode to empty lists,
 * null, or seven rent days.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class NokaMagazaDto(
    val items: List<NokaUrunDto> = emptyList(),
    val rentals: List<NokaKiraDto> = emptyList(),
    val selectedId: Long? = null,
    val selectedPetId: Long? = null,
    val petName: String? = null,
    val rentDays: Int = 7,
)
