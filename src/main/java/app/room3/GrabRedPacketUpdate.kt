/*
 * Runs the grab request for one red packet, then folds the outcome into the room's UI state in a
 * single atomic update. The packet leaves the list whether the grab succeeded or not. Success
 * keeps the open packet and stores the response, while failure closes the open packet and sets an
 * error message.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.GrabResponse
import com.pelvalin.app.data.net.RedPacketDto

class GrabRedPacketUpdate(
    private val viewModel: RoomViewModel,
    private val packet: RedPacketDto,
) {

    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { GrabRedPacketJob(viewModel, packet).invoke() }
        val res = result.getOrNull() as GrabResponse?
        val err = result.exceptionOrNull()
        val code = err?.let(ApiErrors::errorCode)
        val stateHolder = viewModel.uiState
        // Retries until compareAndSet swaps in a state built from the latest value, so an update
        // made meanwhile is not lost.
        while (true) {
            val old = stateHolder.value
            val newOpen = if (res != null) old.openPacket else null
            
            val filtered = old.packets.filter { it.id != packet.id }
            val grabResult = if (res != null) res else null
            var errorMessage: String? = null
            if (res != null) {
                errorMessage = null
            } else if (code == "INVISIBLE_MODE") {
                errorMessage = "Görünmezken paket kapamazsın. Ben › Görünür ol"
            } else if (err != null) {
                errorMessage = ApiErrors.userMessage(err)
            }
            
            val updated = old.copy(
                error = errorMessage,
                packets = filtered,
                openPacket = newOpen,
                grabResult = grabResult
            )
            if (stateHolder.compareAndSet(old, updated)) {
                break
            }
        }
        
        // Runs only after the state update has landed, and only for this error code.
        if (code == "INVISIBLE_MODE") {
            viewModel.appContainer.handleInvisibleMode()
        }
    }
}
