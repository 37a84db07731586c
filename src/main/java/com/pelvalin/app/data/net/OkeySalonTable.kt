/*
 * Table entry of the salon payload, with room, owner, stake and seats; missing keys decode to the
 * declared defaults, such as league "cirak" and status "waiting".
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class OkeySalonTable(
    val tableId: Long = 0,
    val roomId: Long = 0,
    val roomTitle: String = "",
    val coverUrl: String? = null,
    val ownerId: Long = 0,
    val ownerName: String = "",
    val ownerAvatar: String? = null,
    val league: String = "cirak",
    val stake: Long = 0,
    val status: String = "waiting",
    val players: Int = 0,
    val freeSeats: Int = 0,
    val seats: List<OkeySalonSeat> = emptyList(),
)
