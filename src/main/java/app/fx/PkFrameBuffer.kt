package app.fx

import androidx.compose.runtime.MutableLongState

/**
 * The PK hit effects that play on the seats: one entry per effect (its seat slot, sprite frame,
 * progress 0..1 and kind), [active] marking the entries in use and [count] how many are.
 * [revision] is bumped when entries change, so the effects layer redraws.
 */
class PkFrameBuffer {
    lateinit var revision: MutableLongState
    lateinit var slots: IntArray
    lateinit var frames: IntArray
    lateinit var progress: FloatArray
    lateinit var active: BooleanArray
    lateinit var kinds: IntArray
    var count = 0

    /**
     * Starts an effect from seat [slot] towards seat [target] at [start] progress; [style] is its
     * kind. With all entries in use the effect is dropped.
     */
    fun spawn(slot: Int, target: Int, start: Float = 0f, style: Int = 0) {
        val i = active.indexOfFirst { !it }
        if (i < 0) return
        slots[i] = slot
        frames[i] = target
        progress[i] = start
        kinds[i] = style
        active[i] = true
        count++
        revision.longValue++
    }
}
