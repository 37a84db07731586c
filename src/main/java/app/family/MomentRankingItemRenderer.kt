/*
 * Draws a moment ranking as a lazy-list item through a plain function of scope, Composer and
 * change flags, which forwards to the composable LazyItemScope extension. The scope passed in must
 * be a LazyItemScope, or the cast throws.
 */
package app.family

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.pelvalin.app.data.net.MomentRankingDto

class MomentRankingItemRenderer(private val ranking: MomentRankingDto, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    /** As a lazy item's content (RoomStateHandler's moment ranking wraps it in a composable lambda). */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = app.login.invokeComposable(composer) { with(scope as LazyItemScope) { invoke() } }

    @Composable
    operator fun LazyItemScope.invoke() {
        // Both branches draw RankingHeader, so kind does not change the output.
        when (kind) {
            0 -> RankingHeader(ranking)
            else -> RankingHeader(ranking)
        }
    }
}
