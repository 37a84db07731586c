/*
 * Kicks whoever holds the given seat at the okey table of the current room.
 */
package app.okey

import com.pelvalin.app.data.net.OkeySeatBody

class OkeyKickSuspend(val viewModel: OkeyTableViewModel, val seat: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.appContainer.api.okeyKick(viewModel.roomId, OkeySeatBody(seat))
}
