/*
 * Draws one earnings-list row, picked by index, as a plain row.
 */
package rows

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import admin.PlainRow
import app.login.invokeComposable
import app.nav.AppNavigator

/** An earning of the earnings list (app.social.LazyListContent kind 12). */
class NavigableItemContent(private val items: List<*>, private val navigator: AppNavigator, private val kind: Int) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = invokeComposable(composer) {
        // The null tap action makes the row display-only, as for an organisation's member in
        // TabItemContent; index must lie within items.
        PlainRow(items[index], null)
    }
}
