/*
 * Disposing removes this handle's own entry from the EventFlow slot ring, under the buffer's lock,
 * then trims the buffer.
 */
package app.flow

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle

class SlotDisposable<T>(
    @JvmField val buffer: EventFlow<T>,
    @JvmField val index: Long,
    @JvmField val value: T,
    @JvmField val waiter: CancellableContinuation<*>
) : DisposableHandle {
    override fun dispose() {
        synchronized(buffer) {
            // Indexes already behind the head have been consumed, so there is nothing to clear.
            if (index < buffer.headIndex()) return
            val slots = buffer.slots!!
            // The mask acts as a modulo only when slots.size is a power of two; for example, index
            // 13 with size 8 maps to 5.
            val slotIndex = (index.toInt() and (slots.size - 1))
            if (slots[slotIndex] === this) {
                slots.clearSlot(index, EMPTY)
                buffer.trim()
            }
        }
    }
}
