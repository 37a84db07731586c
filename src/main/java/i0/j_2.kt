package i0

import com.pelvalin.app.data.net.CategoryDto
import com.pelvalin.app.data.net.DmMessage
import com.pelvalin.app.data.net.OkeyColorNum
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import app.notifications.arrangeRackPairs
import app.notifications.sortRackIntoSets

/**
 * Birleştirilmiş iki parametreli işlevler; [a] hangi gövdenin çalışacağını seçer.
 */
@Suppress("UNCHECKED_CAST")
class j_2(@JvmField val a: Int) : (Any?, Any?) -> Any? {
    /**
     * The value of a selects which body runs. Each cast assumes the caller passes the types that
     * case expects.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (a) {
        2 -> {
            val msg = p2 as DmMessage
            val c = msg.clientId
            // A blank client id gives way to a key built from the message id.
            if (c.isBlank()) "id-" + msg.id else c
        }
        1 -> {
            val c = p2 as CategoryDto
            c.code
        }
        6 -> {
            val idx = p1 as Int
            // Zero-based index to one-based, e.g. 0 -> 1.
            idx + 1
        }
        0 -> p2
        // Bağlam öğesi ThreadContextElement ise sayaç artırılır.
        7 -> {
            val e = p2 as CoroutineContext.Element
            // A non-Int accumulator counts as 1. An accumulator of 0 yields the element itself
            // instead of a count.
            if (e is ThreadContextElement<*>) (p1 as? Int ?: 1).let { if (it == 0) e else it + 1 }
            else p1
        }
        // Daha önce bulunan öğe öncelikli; yoksa ilk ThreadContextElement alınır.
        8 -> {
            val e = p2 as CoroutineContext.Element
            (p1 as ThreadContextElement<*>?) ?: (e as? ThreadContextElement<*>)
        }
        3 -> p1
        // Cases 4 and 5 share one fold step that adds the element to the accumulated context.
        4, 5 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        9 -> p1
        10 -> arrangeRackPairs(p1 as List<Int>, p2 as OkeyColorNum)
        else -> sortRackIntoSets(p1 as List<Int>, p2 as OkeyColorNum)
    }
}
