package app.room.search

// Content type lookup for lazy lists: touches the item at the index and reports no content type
class ItemAccessor(val kind: Int, val items: List<*>) : Function1<Any, Any?> {

    override fun invoke(p1: Any): Any? {
        return when (kind) {
            0 -> {
                // p1 must be a Number. An out-of-range index still throws
                // IndexOutOfBoundsException.
                items.get((p1 as Number).toInt())
                null
            }
            else -> {
                items.get((p1 as Number).toInt())
                null
            }
        }
    }
}
