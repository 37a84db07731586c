package app.lists

/**
 * Content type of the item at an index of [items]; these lists give every item the same type,
 * so the answer is null whatever [kind] is.
 */
class ContentTypeLambda(private val kind: Int, private val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

/** The content type lambda under the name app.admin.HomeContentBuilder imports it by. */
typealias ItemKeyFactory = ContentTypeLambda
