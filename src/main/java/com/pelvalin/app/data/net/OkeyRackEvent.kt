package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Sunucudan gelen rack olayı: oda, masa, sürüm ve taşlar.
 */
@Serializable
data class OkeyRackEvent(
    val roomId: Long = 0L,
    val tableId: Long = 0L,
    val version: Long = 0L,
    val rack: List<Int> = emptyList(),
)
