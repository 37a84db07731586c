/*
 * Serializable data model of one entry; every field has a default, so absent keys decode to zero,
 * empty or null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class KasaHareketDto(
    val id: Long = 0,
    val amount: Long = 0,
    val entryType: String = "",
    val txType: String = "",
    val reason: String? = null,
    val packetId: Long? = null,
    val roomId: Long? = null,
    val createdAt: String = "",
    val user: KasaKisiDto? = null,
)
