package app.common

/** A lazy list's key for the item at an index: [keys] (ModelMapper kinds 5 and 6 for the search's rooms and users) of [items]' item. */
class ListItemBinder(private val keys: (Any?) -> Any?, val kind: Int, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keys(items[index])!!
}
