package rankrows

/** The room ranking's key at an index (app.social.LazyListContent): [selector]'s key of [items]' entry there. */
class RankKeyAt(private val selector: (Any?) -> Any, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])
}
