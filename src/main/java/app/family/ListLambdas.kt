package app.family

import com.pelvalin.app.data.net.HostDay

/** A list item's key from the item; kind 18 (the host earnings' days, app.room.HostScreenLambda) keys a day by its date. */
class SelectorLambda(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as HostDay).date
}

/** The key of a lazy list's [index]: [selector] applied to [items]' item (kind 12, as the list's items(...) builds it). */
class ListKeyLambda(private val selector: (Any?) -> Any, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])
}

/** The content type of a lazy list's [index] in [items]: none (kind 1, the items(...) default). */
class ListContentTypeLambda(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
