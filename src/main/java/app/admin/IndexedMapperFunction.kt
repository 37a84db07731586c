package app.admin

// Looks up the item at the given index and hands it to the wrapped function; the last kind also gets the index.
class IndexedMapperFunction(private val transform: Function<Any?>, private val items: List<Any?>, private val kind: Int) : Function1<Int, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Int): Any? {
        // Kinds 0..28 take the item only; any other kind, including negatives, also gets the index
        // first.
        return when (kind) {
            in 0..28 -> (transform as Function1<Any?, Any?>)(items[it])
            else -> (transform as Function2<Int, Any?, Any?>)(it, items[it])
        }
    }
}
