package app.admin

// Reads the item at the given index; the item has no content type
class ListIndexGetter(
    private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * Any out-of-range index throws; every item casts to null.
     */
    override operator fun invoke(index: Int): Nothing? {
        return items[index] as? Nothing? 
    }
}
