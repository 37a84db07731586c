/*
 * Asks the API to seat the player at the given index in the owner's room.
 */
package app.okey

import com.pelvalin.app.data.net.OkeySeatBody

internal class SeatRequest(
    private val owner: OkeyTableViewModel,
    private val seatIndex: Int,
) {
    suspend fun run() =
        owner.appContainer.api.okeySeat(owner.roomId, OkeySeatBody(seatIndex))
}
