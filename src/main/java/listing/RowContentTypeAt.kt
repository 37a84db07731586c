package listing

/** The bot list's content type at an index (app.social.LazyListContent kind 2): one type, none named. */
class RowContentTypeAt(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
