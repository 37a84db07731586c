package app.events

import android.os.SystemClock
import io.socket.client.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * Emits `time.sync` and suspends until the server acks; the ack gets the
 * send time so it can work out the round trip.
 */
public suspend fun timeSync(socket: Socket, scope: CoroutineScope): Any? {
    // withTimeoutOrNull in requestServerTime cancels this continuation if no ack arrives, so the
    // ack must cope with a resumed-or-cancelled continuation.
    return suspendCancellableCoroutine<Any?> { cont ->
        val t0 = SystemClock.elapsedRealtime()
        // The payload is an empty object. t0 uses elapsedRealtime, which is monotonic, so a
        // wall-clock change mid-request cannot skew the round trip.
        socket.emit("time.sync", arrayOf<Any>(JSONObject()), ServerTimeAck(scope, cont, t0))
    }
}
