package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A user's request for a seat at a private okey table. Only userId is required.
 */
@Serializable
data class OkeySeatRequest(
    val userId: Long,
    val name: String = "",
    val seatNo: Int = 0,
)
