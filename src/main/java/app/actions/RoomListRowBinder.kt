package app.actions

import androidx.compose.runtime.MutableState
import app.room3.RoomViewModel
import app.room3.redPacketGrabber
import com.pelvalin.app.data.net.RedPacketDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The tap of the open red packet's grab button (app.room.BannerComposable, [kind] 1): [busy] while the grab of
 * [packet]'s packet runs (redPacketGrabber); then [grabbed] is set and [onDone] closes the packet, or a refusal that
 * the room got in its message stays in [refusal].
 */
class RoomListRowBinder(
    private val scope: CoroutineScope, private val busy: MutableState<Boolean>, private val viewModel: RoomViewModel,
    private val onDone: () -> Unit, private val packet: MutableState<RedPacketDto?>, private val refusal: MutableState<String?>,
    private val grabbed: MutableState<Boolean>, @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val open = packet.value ?: return
        busy.value = true
        scope.launch {
            val before = viewModel.uiState.value.message
            redPacketGrabber(viewModel, open)
            busy.value = false
            val message = viewModel.uiState.value.message
            if (message != null && message != before) {
                refusal.value = message
            } else {
                grabbed.value = true
                onDone()
            }
        }
    }
}
