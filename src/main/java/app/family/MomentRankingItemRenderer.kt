package app.family

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.pelvalin.app.data.net.MomentRankingDto

class MomentRankingItemRenderer(private val ranking: MomentRankingDto, private val kind: Int) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Every kind value renders RankingHeader(ranking), so kind does not change the output.
        when (kind) {
            0 -> RankingHeader(ranking)
            else -> RankingHeader(ranking)
        }
    }
}
