/*
 * Fills a lazy list in a fixed order: a header, a feature block, a dialogs block, a screen content
 * item and an info banner. After those comes one tail chosen from the wallet state: a loading
 * item, an empty banner, or one row per history entry. The same wallet state, navigator, feature
 * and amount are shared by several items, so each item sees the same values.
 */
package app.ui.rows

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarningFeatureDto
import app.ui.screen.InfoBannerContent
import app.ui.screen.ScreenComposables
import app.room.search.ItemAccessor
import app.image.painter.ModelMapper
import app.admin.IndexedMapperFunction
import app.login.composableAs
import app.nav.AppNavigator

// ScreenContentLambda and InfoBannerContent implement a composable function type, which the Compose compiler gives no
// Function3 bridge: they are called from the item's own lambda, as AdminItemContent is.
@Suppress("UNCHECKED_CAST")
class EarningsLazyContent(
    val scope: RewardViewModel,
    val pagerState: MutableIntState,
    val expanded: MutableState<WalletState>,
    val loading: MutableState<Any?>,
    val items: MutableState<Any?>,
    val selection: MutableState<Any?>,
    val navigator: AppState,
    val feature: EarningFeatureDto,
    val amount: Long?,
    val listener: AppNavigator,
) : (LazyListScope) -> Unit {
    /**
     * Items are added in call order, so the five fixed items always come before the
     * state-dependent tail.
     */
    override fun invoke(listScope: LazyListScope) {
        val uiState = expanded
        val appNavigatorVal: AppNavigator = listener
        val headerContent = EarningsHeaderContent(
            appNavigatorVal,
            uiState,
            0,
        )
        // composableLambdaInstance wraps the plain function object as a composable item body; the
        // number is a fixed key for that wrapper.
        listScope.item(null, null, composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1644223728, true, headerContent)))
        val earningFeatureDto: EarningFeatureDto = feature
        val longVal = amount
        val featureContent =
            ScreenComposables(
                longVal,
                2,
                earningFeatureDto,
            )
        listScope.item(null, null, composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(1439371129, true, featureContent)))
        val items: MutableState<Any?> = items
        val selection: MutableState<Any?> = selection
        val loading: MutableState<Any?> = loading
        val dialogsContent =
            RoomDialogsKt(
                earningFeatureDto,
                longVal,
                appNavigatorVal,
                uiState,
                loading,
                items,
                selection,
            )
        listScope.item(null, null, composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1517103912, true, dialogsContent)))
        val screenContent =
            ScreenContentLambda(
                navigator,
                longVal,
                scope,
                pagerState,
                uiState,
                0,
            )
        listScope.item(null, null) { screenContent(this) }
        val bannerContent =
            InfoBannerContent(
                3,
                expanded as MutableState<*> as MutableState<Any?>,
            )
        listScope.item(null, null) { bannerContent(this) }
        // The state is read once while the list is built; loading is checked before history, so
        // the empty banner shows only when not loading and the history is empty.
        if (uiState.value.loading) {
            listScope.item(null, null, composableAs<@Composable LazyItemScope.() -> Unit>(IconStyles.homeIconStyle))
        } else if (uiState.value.history.isEmpty()) {
            val emptyContent =
                InfoBannerContent(
                    4,
                    expanded as MutableState<*> as MutableState<Any?>,
                )
            listScope.item(null, null) { emptyContent(this) }
        } else {
            // The history is cast to List<Any> so the generic key, type and row functions can take
            // it; items calls all three with indexes from 0 up to rooms.size minus one.
            val rooms = uiState.value.history as List<Any>
            val rowKeys = IndexedMapperFunction(
                ModelMapper(18),
                rooms,
                15,
            )
            val rowTypes = ItemAccessor(5, rooms)
            val rowContent = RowContentLambda2(0, rooms)
            // Keys and content types come from the two mapper objects, cast to the function types
            // that items expects.
            listScope.items(
                rooms.size,
                rowKeys as (Int) -> Any,
                rowTypes as (Int) -> Any?,
                composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(
                    -632812321,
                    true,
                    rowContent,
                )),
            )
        }
    }
}
