package search

import com.pelvalin.app.data.net.AnalizKisi

/** A person row's key in an analysis tab (app.social.LazyListContent kind 1): the tab, the user and the row's time. */
class TabKeySelector(private val tab: String, private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as AnalizKisi).let { "$tab:${it.userId}:${it.createdAt}:${it.at}" }
}
