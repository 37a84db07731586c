/*
 * Draws the room ranking's empty notice as a shared lazy-list item.
 */
package ranking

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import admin.ListNotice

/** The room ranking's empty notice (app.social.LazyListContent). */
object RankingItems {
    /**
     * Created once with the object and reused on every draw.
     */
    @JvmField val empty: @Composable LazyItemScope.() -> Unit = { ListNotice("Bu dönemde sıralama yok") }
}
