/*
 * Serializable moderation detail for one user id, with action and target lists that default to
 * empty.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ModAnalizDetayDto(
    val userId: Long = 0,
    val actions: List<ModIslemDto> = emptyList(),
    val targets: List<ModHedefDto> = emptyList(),
)
