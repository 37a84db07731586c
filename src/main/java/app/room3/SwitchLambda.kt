/*
 * Runs one of several one-argument callback bodies, chosen by an integer kind and built from the
 * captured target and source. Kinds 0 and 1, and any unlisted kind, take the source list's element
 * at the argument's index and pass it to the target function. Kinds 2 and 3 draw the content first
 * and then a path filled with the source brush. Kind 4 removes the source request from the target
 * queue.
 */
package app.room3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.jvm.internal.Lambda
import requests.QueuedRequest
import requests.RequestQueue

// One lambda body per kind; target and source are the values each body captured.
class SwitchLambda(
    private val target: Any,
    private val kind: Int,
    private val source: Any
) : Lambda<Any?>(1), (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // The argument must be a Number, and its int value indexes the list, so an index out
            // of range throws.
            0 -> return (target as (Any?) -> Any?).invoke((source as ArrayList<*>).get((p1 as Number).toInt()))
            1 -> return (target as (Any?) -> Any?).invoke((source as List<*>).get((p1 as Number).toInt()))
            2 -> {
                val animateIntAsState = p1 as ContentDrawScope
                animateIntAsState.drawContent()
                animateIntAsState.drawPath((target as Outline.Generic).path, source as Brush)
                return Unit
            }
            3 -> {
                val animateIntAsState = p1 as ContentDrawScope
                animateIntAsState.drawContent()
                animateIntAsState.drawPath(target as Path, source as Brush)
                return Unit
            }
            4 -> {
                val continuation = source as QueuedRequest
                (target as RequestQueue).remove(continuation)
                return Unit
            }
            else -> return (target as (Any?) -> Any?).invoke((source as List<*>).get((p1 as Number).toInt()))
        }
    }
}
