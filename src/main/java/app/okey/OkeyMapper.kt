/*
 * One callable whose work is picked by kind: 0 takes a Pair's second as Int (0 for null), 1 and 2
 * negate, 3 reads tableId, and 4 formats a Long.
 */
package app.okey

import app.feature.formatGroupedNumber
import app.arena.TableWidth
import com.pelvalin.app.data.net.OkeySalonTable

internal class OkeyMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = when (kind) {
        0 -> (t as Pair<*, *>?)?.let { (it.second as Number).toInt() } ?: 0
        1 -> -(t as Int)
        2 -> -(t as Int)
        3 -> (t as OkeySalonTable).tableId
        4 -> formatGroupedNumber(t as Long)
        else -> { t as Long; TableWidth; Unit }
    }
}
