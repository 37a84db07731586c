/*
 * Resolves a server time request from its acknowledgement into a ServerTime holding the local send
 * and receive instants and the server now value. Any malformed reply, failed status, missing or
 * non-positive now, or receive time earlier than requestedAt resumes with null instead of
 * throwing.
 */
package app.events

import android.os.SystemClock
import io.socket.client.Ack
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class ServerTimeAck(
    scope: CoroutineScope,
    val continuation: CancellableContinuation<ServerTime?>,
    val requestedAt: Long,
) : Ack {
    override fun call(vararg args: Any?) {
        val received = SystemClock.elapsedRealtime()
        val result = runCatching {
            val obj = args.firstOrNull()?.let { it as? JSONObject ?: JSONObject(it.toString()) }
                ?: return@runCatching null
            if (!obj.optBoolean("ok", false)) return@runCatching null
            val now = obj.optJSONObject("data")?.optLong("now", 0L) ?: 0L
            if (now <= 0L || received < requestedAt) null else ServerTime(requestedAt, received, now)
        }.getOrElse { null }
        if (continuation.isActive) continuation.resume(result)
    }
}
