package lazylist

/**
 * A lazy list's item key as app.admin.RoomStateHandler's lists build it (R8's lambda group; [kind] is the group's
 * kind): [transform]'s answer for the item at the index of [items].
 */
class ItemsCountProvider(private val transform: (Any?) -> Any?, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = transform(items[index])!!
}
