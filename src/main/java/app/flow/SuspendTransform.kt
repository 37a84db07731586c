/*
 * Emits a suspending transform's result, applied to the first three or two entries of values, to
 * the collector.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

suspend fun <R> FlowCollector<R>.suspendTransform3(
    values: Array<Any?>,
    transform: suspend (Any?, Any?, Any?) -> R
) {
    emit(transform(values[0], values[1], values[2]))
}

suspend fun <R> FlowCollector<R>.suspendTransform2(
    values: Array<Any?>,
    transform: suspend (Any?, Any?) -> R
) {
    emit(transform(values[0], values[1]))
}
