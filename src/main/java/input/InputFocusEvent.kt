package input

/**
 * A lazy list's key for an index (RoomLazyRowContent, kind 28): [selector] applied to [items]' element there, as
 * `items(list, key)` hands the key on.
 */
class InputFocusEvent(private val selector: (Any?) -> Any?, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])!!
}
