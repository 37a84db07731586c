/*
 * Serializable avatar appearance in which each field has a default, so JSON missing any key still
 * decodes.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvatarLookDto(
    val body: String = "f",
    val skin: Int = 1,
    @SerialName("hairColor") val hairColor: String = "#3B2A20",
    val equipped: AvatarEquippedDto = AvatarEquippedDto(),
)
