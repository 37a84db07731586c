/*
 * When shouldDelay is set, waits three seconds, then passes the red packet's id to callback;
 * otherwise it returns at once. Cancelling during the wait skips the callback.
 */
package app.room3

import com.pelvalin.app.data.net.RedPacketDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RedPacketDelay(
    val shouldDelay: Boolean,
    val callback: Function1<Long, Unit>,
    val dto: RedPacketDto,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!shouldDelay) {
            return
        }
        delay(3000L)
        callback.invoke(dto.id)
    }
}
