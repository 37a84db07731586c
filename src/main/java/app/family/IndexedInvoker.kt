/*
 * Wraps a stored target as a one-argument function. `invoke` reads its argument as an index into
 * `items`. Then, depending on `kind`, it casts `target` to the matching callable type and hands it
 * the element at that index.
 */
package app.family

import app.admin.FieldSelector
import kotlin.jvm.internal.Lambda

class IndexedInvoker(val target: Any?, val kind: Int, val items: Any?) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(idx: Any?): Any? {
        return when (kind) {
            // Kind 0 and any unlisted kind pass both the index and the element, e.g. idx 2 calls
            // target(2, items[2]).
            0 -> (target as (Int, Any?) -> Any?).invoke((idx as Number).toInt(), (items as List<*>)[idx.toInt()])
            1, 3, 4, 5, 6, 7, 8, 2 -> (target as FieldSelector).invoke((items as List<Any>)[(idx as Number).toInt()])
            9, 10, 11, 12, 13, 16, 17, 18, 22, 23, 24 -> (target as MomentLambda).invoke((items as List<*>)[(idx as Number).toInt()])
            // Kinds 14, 19, 20, 25, 27 and 28 were library lambdas R8 merged in (IndexedInvokerRuntime.kt).
            14, 19, 20, 25, 27, 28 -> Unit
            15 -> (target as MomentLambda).invoke((items as ArrayList<*>)[(idx as Number).toInt()])
            21, 26 -> (target as (Any?) -> Any?).invoke((items as List<*>)[(idx as Number).toInt()])
            else -> (target as (Int, Any?) -> Any?).invoke((idx as Number).toInt(), (items as List<*>)[idx.toInt()])
        }
    }
}
