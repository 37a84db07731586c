/*
 * One seat of a salon table; every field has a default, so sparse input still decodes.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class OkeySalonSeat(
    val seat: Int = 0,
    val userId: Long? = null,
    val name: String = "",
    val avatarUrl: String? = null,
    val isBot: Boolean = false,
)
