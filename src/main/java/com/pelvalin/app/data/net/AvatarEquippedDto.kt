/*
 * Holds five nullable string slots, from hair to accessory; any slot absent from the input decodes
 * as null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AvatarEquippedDto(
    val hair: String? = null,
    val top: String? = null,
    val bottom: String? = null,
    val shoes: String? = null,
    val accessory: String? = null,
)
