/*
 * Serializable record for one avatar item, with string identifiers, an Int style and a Long
 * diamond price; every field is required when decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvatarItemDto(
    val code: String,
    val slot: String,
    @SerialName("nameTr") val nameTr: String,
    val style: Int,
    val color: String,
    @SerialName("priceDiamond") val priceDiamond: Long,
)
