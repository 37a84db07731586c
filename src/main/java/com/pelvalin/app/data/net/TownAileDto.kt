/*
 * Serializable entry whose id is required; name, tag and member count default when missing.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class TownAileDto(
    val id: Long,
    val name: String = "",
    val tag: String = "",
    val members: Int = 0,
)
