/*
 * Growable list of primitive longs whose mode decides how add behaves: mode 0 skips values already
 * present, and any other mode appends. Storage grows when full, and only the first size slots hold
 * elements, so get, contains and remove look only at that prefix.
 */
package app.collections

import java.util.Arrays
import kotlin.math.max

class LongList {

    @JvmField
    var size = 0

    @JvmField
    var mode: Int

    lateinit var elements: LongArray

    constructor(len: Int) {
        mode = LIST_MODE
        elements = LongArray(len)
    }

    // Only the list mode allocates storage here; other modes leave the array unset.
    @Suppress("UNUSED_PARAMETER")
    constructor(mode: Int, marker: Byte) {
        this.mode = mode
        if (mode == LIST_MODE) {
            elements = LongArray(32)
        }
    }

    fun add(l: Long) {
        when (mode) {
            0 -> {
                if (l !in this) {
                    if (size >= elements.size) {
                        // Capacity doubles, e.g. from 32 to 64, and size + 1 still grows a
                        // zero-length array to one slot.
                        elements = Arrays.copyOf(elements, max(size + 1, elements.size  * 2))
                    }
                    elements[size] = l
                    if (size >= size) size++
                }
            }
            else -> {
                if (size == elements.size) {
                    elements = Arrays.copyOf(elements, max(size + 1, size * 2))
                }
                elements[size++] = l
            }
        }
    }

    /**
     * Appends every value without the duplicate check, in any mode. For example, with size 30 and
     * capacity 32, adding 10 values grows the array to max(64, 40) = 64.
     */
    fun addAll(ls: LongArray) {
        val newSize = size + ls.size
        if (newSize > elements.size) {
            elements = Arrays.copyOf(elements, max(elements.size * 2, newSize))
        }
        ls.copyInto(elements, size)
        size = newSize
    }

    operator fun contains(l: Long): Boolean {
        for (i in 0 until size) if (elements[i] == l) return true
        return false
    }

    operator fun get(i: Int): Long {
        if (i in 0 until size) return elements[i]
        throw IndexOutOfBoundsException("Invalid index $i, size is $size")
    }

    /**
     * Removes only the first match and shifts later elements left by one; the old last slot keeps
     * its value but lies past size.
     */
    fun remove(l: Long) {
        for (i in 0 until size) {
            if (l == elements[i]) {
                val newSize = size - 1
                for (j in i until newSize) {
                    elements[j] = elements[j + 1]
                }
                size--
                break
            }
        }
    }

    companion object {

        private const val LIST_MODE = 1

    }

}
