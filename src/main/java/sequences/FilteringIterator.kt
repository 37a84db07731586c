/*
 * Lazily yields items from a FunctionSequence's source, choosing each one with the sequence's
 * predicate. In mode 0 it passes on every item the predicate rejects and keeps scanning past the
 * ones it accepts. In mode 1 it passes on items only while the predicate accepts them and stops at
 * the first rejection. hasNext computes the next item and buffers it in nextItem. next then hands
 * that item over and resets state, so the following call computes again.
 */
package sequences

import app.cylara.ui.SwitchFunction1
import app.files.FunctionSequence

class FilteringIterator : Iterator<Any?> {

    // 0 = skip items matching the predicate, 1 = take items while the predicate holds
    private val mode: Int
    private val sequence: Sequence<Any?>
    private val sourceIterator: Iterator<Any?>

    private var nextItem: Any? = null
    private var state: Int = -1 // -1 = compute next, 0 = done, 1 = has next item

    constructor(sequence: FunctionSequence) {
        this.mode = 0
        this.sequence = sequence
        val source = sequence.source as FunctionSequence
        this.sourceIterator = SequenceIterator(source)
    }

    constructor(sequence: FunctionSequence, marker: Byte) {
        this.mode = 1
        this.sequence = sequence
        val source = sequence.source as Sequence<Any?>
        this.sourceIterator = source.iterator()
    }

    /**
     * Items the predicate accepts are skipped. The first rejected item is buffered, and the
     * iterator ends only when the source runs out.
     */
    private fun computeNextTakeWhile() {
        while (sourceIterator.hasNext()) {
            val item = sourceIterator.next()
            val fn = (sequence as FunctionSequence).predicate as SwitchFunction1
            if (!fn(item)) {
                nextItem = item
                state = 1
                return
            }
        }
        state = 0
    }

    /**
     * Reads a single source item. If the predicate rejects it, state becomes 0, so iteration ends
     * for good even if the source has more items.
     */
    private fun computeNextFiltered() {
        if (sourceIterator.hasNext()) {
            val item = sourceIterator.next()
            val fn = (sequence as FunctionSequence).predicate as Function1<Any?, Boolean>
            if (fn(item)) {
                nextItem = item
                state = 1
                return
            }
        }
        state = 0
    }

    override fun hasNext(): Boolean {
        if (mode == 0) {
            if (state == -1) computeNextTakeWhile()
            return state == 1
        } else {
            if (state == -1) computeNextFiltered()
            return state == 1
        }
    }

    override fun next(): Any? {
        if (mode == 0) {
            if (state == -1) computeNextTakeWhile()
            if (state == 0) throw NoSuchElementException()
            val result = nextItem
            nextItem = null
            // Setting state back to -1 makes the next hasNext or next pull a fresh item, rather
            // than returning the same one again.
            state = -1
            return result
        } else {
            if (state == -1) computeNextFiltered()
            if (state == 0) throw NoSuchElementException()
            val result = nextItem
            nextItem = null
            state = -1
            return result
        }
    }
}
