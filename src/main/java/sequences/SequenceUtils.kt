/*
 * Helpers that wrap an iterator as a sequence, build a seed-driven sequence, join elements into
 * text and collect them into a list.
 */
package sequences

import app.files.FunctionSequence
import strings.appendElement

internal fun asSequence(iterator: Iterator<Any?>): Sequence<Any?> =
    Sequence { iterator }.constrainOnce()

/**
 * A sequence that is already a ConstrainedSequence is returned as is, so repeated calls don't
 * stack wrappers.
 */
internal fun Sequence<Any?>.constrainOnce(): Sequence<Any?> =
    if (this is ConstrainedSequence) this else ConstrainedSequence(this)

/**
 * A null seed gives EmptySequence, so the FunctionSequence is built only from a non-null seed.
 */
internal fun generateSequence(seed: Any?, nextFunction: (Any?) -> Any?): Sequence<Any?> =
    if (seed == null) EmptySequence
    else FunctionSequence({ seed }, nextFunction, 2)

internal fun Sequence<Any?>.joinToString(separator: String): String {
    val buffer = StringBuilder("")
    var count = 0
    for (element in this) {
        // The separator goes before every element except the first, so three elements produce two
        // separators.
        if (++count > 1) {
            buffer.append(separator)
        }
        buffer.appendElement(element, null)
    }
    buffer.append("")
    return buffer.toString()
}

internal fun Sequence<Any?>.toList(): List<Any?> {
    val iterator = iterator()
    if (!iterator.hasNext()) return emptyList()
    val first = iterator.next()
    if (!iterator.hasNext()) return listOf(first)
    val result = ArrayList<Any?>()
    result.add(first)
    while (iterator.hasNext()) {
        result.add(iterator.next())
    }
    return result
}
