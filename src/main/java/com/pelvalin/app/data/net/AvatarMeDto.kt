/*
 * Pairs a required look with an owned list and a saved flag, both defaulting when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AvatarMeDto(
    val look: AvatarLookDto,
    val owned: List<String> = emptyList(),
    val saved: Boolean = false,
)
