package app.cp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.family.StoreComposableCache
import app.login.composableAs

/**
 * The CP screen's fixed list items (app.social.RoomLambda kind 6): the leaderboard's title and its empty notice, the
 * first commit's "En sevilen çiftler" with its "Yakınlık" column and "Henüz çift yok" (StoreComposableCache 4, 5).
 */
object CpComposables {
    val sectionHeader: @Composable LazyItemScope.() -> Unit = composableAs(StoreComposableCache.storeLambda4)
    val emptyPlaceholder: @Composable LazyItemScope.() -> Unit = composableAs(StoreComposableCache.storeLambda5)
}
