/*
 * Serializable record of an entry's identifiers, display text and live status; defaults let absent
 * fields decode.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class VitrinOdaDto(
    val id: Long = 0,
    val publicId: Long? = null,
    val title: String = "",
    val coverUrl: String? = null,
    val ownerName: String = "",
    val live: Boolean = false,
    val online: Int = 0,
)
