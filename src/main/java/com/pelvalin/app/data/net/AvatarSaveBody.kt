/*
 * Serializable structure with the same fields as the look record but no defaults, so each must be
 * supplied.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvatarSaveBody(
    val body: String,
    val skin: Int,
    @SerialName("hairColor") val hairColor: String,
    val equipped: AvatarEquippedDto,
)
