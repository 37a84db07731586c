/*
 * Turns a socket acknowledgement into the result of a suspended call: a JSON object with ok true
 * resumes the continuation with its data element, and anything else resumes it with an
 * ApiException carrying the server code, or BAD_ACK when the reply is not a JSON object.
 */
package app.events

import app.social2.ErrorEventBus
import io.socket.client.Ack
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class JsonAckCallback(
    scope: CoroutineScope,
    val continuation: CancellableContinuation<JsonElement?>,
    val hub: RoomSocketClient,
) : Ack {
    override fun call(vararg args: Any?) {
        val ack = runCatching {
            // A missing first argument becomes the text null, which parses to JsonNull and fails
            // jsonObject, so it ends as BAD_ACK.
            hub.json.decodeFromString(JsonElement.serializer(), args.firstOrNull().toString()).jsonObject
        }.getOrNull()
        if (!continuation.isActive) return
        if (ack == null) {
            continuation.resumeWithException(ApiException(0, "BAD_ACK", "Geçersiz yanıt", null, null))
            return
        }
        if (ack["ok"]?.jsonPrimitive?.booleanOrNull == true) {
            continuation.resume(ack["data"])
        } else {
            val code = ack["code"]?.jsonPrimitive?.contentOrNull ?: "ERROR"
            // A guest refusal also signals ErrorEventBus before the exception reaches the caller.
            if (code == "GUEST_NOT_ALLOWED") ErrorEventBus.events.tryEmit(Unit)
            continuation.resumeWithException(
                ApiException(0, code, ack["message"]?.jsonPrimitive?.contentOrNull ?: "İşlem başarısız", null, null),
            )
        }
    }
}
