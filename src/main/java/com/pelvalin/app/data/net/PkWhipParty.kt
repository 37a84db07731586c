/*
 * Serializable party record where every field has a default, so missing input gives seat -1 and
 * gender "unknown".
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PkWhipParty(
    val userId: Long = 0L,
    val name: String = "",
    val gender: String = "unknown",
    val seat: Int = -1,
    val team: String? = null,
)
