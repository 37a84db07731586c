/*
 * Decodes the first socket event argument with the given serializer, maps it to a RoomEvent2 and
 * emits it; kind 0 routes to primaryEvents, any other kind to eventBus. A missing argument, a
 * decode failure, a decoded null or a null mapping drops the event silently.
 */
package app.events

import io.socket.emitter.Emitter
import kotlinx.serialization.KSerializer

class SocketListener(
    val hub: RoomSocketClient,
    val mapper: (Any?) -> RoomEvent2?,
    val serializer: KSerializer<Any?>,
    val kind: Int,
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        if (kind == 0) {
            val first = args.firstOrNull() ?: return
            val decoded = runCatching { hub.json.decodeFromString(serializer, first.toString()) }.getOrNull()
                ?: return
            mapper(decoded)?.let { hub.primaryEvents.tryEmit(it) }
        } else {
            val first = args.firstOrNull() ?: return
            val decoded = runCatching { hub.json.decodeFromString(serializer, first.toString()) }.getOrNull()
                ?: return
            mapper(decoded)?.let { hub.eventBus.tryEmit(it) }
        }
    }
}
