/*
 * Renders the fixed section titles of the search list. The two shared instances, rooms and users,
 * are chosen by kind, and each draws one TitleText unless the composer lets it skip the group.
 */
package app.room.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.feature.ComposeWidgets

class SectionTitleItem(val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    companion object {

        @JvmField
        val rooms = SectionTitleItem(0)

        @JvmField
        val users = SectionTitleItem(1)
    }

    /**
     * Any kind other than 0 draws the second title, so users covers every non-zero value.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, intValue: Int) {
        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip: jump over the group
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeWidgets.TitleText("Odalar", null, null, composer, 6, 6)
                }
            }
            else -> {
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeWidgets.TitleText("Kullanıcılar", null, null, composer, 6, 6)
                }
            }
        }
    }
}
