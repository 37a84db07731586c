package rows

/** A lazy list's content type at an index (app.social.LazyListContent): its rows are all of one type, none named. */
class ContentTypeAt(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
