/*
 * Holds one decoded snapshot of an okey table, with defaults on every field so partial payloads
 * still decode; two helpers give lookups that never fail.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The davetli field is read from and written to the "private" key.
 */
@Serializable
data class OkeyTableView(
    val id: Long = 0,
    val roomId: Long = 0,
    val game: String = "okey",
    val status: String = "waiting",
    val handNo: Int = 0,
    val version: Long = 0,
    val seats: List<OkeySeatView> = emptyList(),
    val indicator: Int? = null,
    val okey: OkeyColorNum? = null,
    val pileCount: Int = 0,
    val discards: List<List<Int>> = emptyList(),
    val turn: Int? = null,
    val phase: String? = null,
    val deadline: Long? = null,
    val serverNow: Long = 0,
    val lastFinish: OkeyLastFinish? = null,
    val stake: Long = 0,
    val league: String? = null,
    val pot: Long = 0,
    val practice: Boolean = false,
    @SerialName("private") val davetli: Boolean = false,
    val requests: List<OkeySeatRequest> = emptyList()
) {
    /**
     * Any out-of-range index, negative or past the end, gives an empty pile: with four piles,
     * discardsAt(4) returns emptyList().
     */
    fun discardsAt(i: Int) = discards.getOrNull(i) ?: emptyList()
    /**
     * Matches on seatNo rather than list position; when no seat matches, a new OkeySeatView built
     * from only the number is returned instead of null.
     */
    fun findSeat(i: Int) = seats.find { it.seatNo == i } ?: OkeySeatView(i)
}
