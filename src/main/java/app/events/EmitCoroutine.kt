/*
 * Emits a JSON payload on the socket and suspends until the acknowledgement arrives, returning its
 * data element or throwing what JsonAckCallback reports.
 */
package app.events

import io.socket.client.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonElement
import org.json.JSONObject

internal suspend fun CoroutineScope.emitCoroutine(
    socket: Socket,
    eventName: String,
    payload: JSONObject,
    hub: RoomSocketClient,
): JsonElement? = suspendCancellableCoroutine { cont ->
    socket.emit(eventName, arrayOf<Any?>(payload), JsonAckCallback(this, cont, hub))
}
