package app.room3

import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's `A3.o` in [MappedFlow]: the collector of kotlinx's inlined `map` over the room's state, handing each state's
 * value to [downstream]. Its transforms exist nowhere; they are decided from MappedFlow's one consumer
 * (RoomEventCollector kind 4, which mutes my microphone on true and never unmutes it): kind 6 is "I sit on no seat",
 * kind 7 "the room muted my seat".
 */
class MappedFlowCollector(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as RoomUiState
        downstream.emit(if (kind == 6) state.mySeat == null else state.mySeat?.isMuted == true)
    }
}
