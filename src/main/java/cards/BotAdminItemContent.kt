/*
 * Supplies the item content of a lazy list: for each row index it takes the matching entry and
 * draws it as a plain row.
 */
package cards

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import admin.PlainRow
import app.admin.BotRoomViewModel
import app.login.invokeComposable

/** A bot dispatch of the bot admin's list (app.social.LazyListContent kind 2): its room and counts. */
class BotAdminItemContent(
    private val items: List<*>,
    private val viewModel: BotRoomViewModel,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = invokeComposable(composer) {
        // items[index] throws for an index past the end of the list, so the list's count must
        // match items.
        PlainRow(items[index], null)
    }
}
