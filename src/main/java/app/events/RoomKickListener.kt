package app.events

import com.pelvalin.app.data.net.RoomKickedEvent
import io.socket.emitter.Emitter

// One listener class serves several socket events; caseIndex selects which one.
class RoomKickListener(private val owner: RoomSocketClient, private val caseIndex: Int) : Emitter.Listener {
        /**
         * Only the first socket argument is ever read, and any extra arguments are ignored.
         */
        override fun call(vararg args: Any?) {
            when (caseIndex) {
            // The connected flag is set before the signal, so collectors already see the new
            // state.
            0 -> { owner.connectedState.value = true; owner.eventBus.tryEmit(ConnectedSignal) }
            // Clears connected, then forwards the first argument as the reason, which is null when
            // there are no arguments.
            1 -> { owner.connectedState.value = false; val r = args.firstOrNull()?.toString(); owner.eventBus.tryEmit(DisconnectedItem(r)) }
            2 -> { val r = args.firstOrNull()?.toString(); owner.eventBus.tryEmit(DisconnectedItem(r)) }
            // Emits without a reason and leaves the connected flag unchanged.
            3 -> { owner.eventBus.tryEmit(DisconnectedSignal) }
            else -> {
                // Falls back to room id 0 when the payload cannot be decoded.
                val rid = runCatching { owner.json.decodeFromString(RoomKickedEvent.serializer(), args.first().toString()).roomId }.getOrDefault(0L)
                // An empty argument list also gives room 0, because first() throws inside
                // runCatching.
                owner.eventBus.tryEmit(KickedFromRoom(rid))
            }
        }
    }
}
