package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One seat of an okey table. Every field has a default; a seat without userId is empty.
 */
@Serializable
data class OkeySeatView(
    val seatNo: Int = 0,
    val userId: Long? = null,
    val left: Boolean = false,
    val tileCount: Int = 0,
    val name: String? = null,
    val avatarUrl: String? = null,
    val isBot: Boolean = false,
) {
    /** The same number as seatNo. */
    @Transient
    @JvmField
    val seatIndex: Int = seatNo
}
