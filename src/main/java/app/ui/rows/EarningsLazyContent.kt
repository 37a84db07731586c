package app.ui.rows

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarningFeatureDto
import app.ui.screen.InfoBannerContent
import app.ui.screen.ScreenComposables
import app.room.search.ItemAccessor
import app.image.painter.ModelMapper
import app.nav.AppNavigator

/**
 * Builds the earnings list: header, feature, dialogs, screen and banner items, then exactly one of
 * loading, empty or room rows.
 */
class EarningsLazyContent(
    val scope: OkeyStateFlowCollector,
    val pagerState: Z.b0_2,
    val expanded: MutableState<EarningsUiState>,
    val loading: MutableState<Any?>,
    val items: MutableState<Any?>,
    val selection: MutableState<Any?>,
    val navigator: AppState,
    val feature: EarningFeatureDto,
    val amount: Long?,
    val listener: AppNavigator,
) : (E.i_2) -> Unit {
    override fun invoke(listScope: E.i_2) {
        val uiState = expanded
        val appNavigatorVal: AppNavigator = listener
        val headerContent = EarningsHeaderContent(
            appNavigatorVal,
            uiState,
            0,
        )
        E.i_2.e0(listScope, null, h0.d_2(-1644223728, headerContent, true), 3)
        val earningFeatureDto: EarningFeatureDto = feature
        val longVal = amount
        val featureContent =
            ScreenComposables(
                longVal,
                2,
                earningFeatureDto,
            )
        E.i_2.e0(listScope, null, h0.d_2(1439371129, featureContent, true), 3)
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
        E.i_2.e0(listScope, null, h0.d_2(-1517103912, dialogsContent, true), 3)
        val screenContent =
            ScreenContentLambda(
                navigator,
                longVal,
                scope,
                pagerState,
                uiState,
                0,
            )
        E.i_2.e0(listScope, null, h0.d_2(-178611657, screenContent, true), 3)
        val bannerContent =
            InfoBannerContent(
                3,
                uiState,
            )
        E.i_2.e0(listScope, null, h0.d_2(1159880598, bannerContent, true), 3)
        // Loading takes precedence: while isLoading is true no rows are shown, even if entries is
        // non-empty.
        if (uiState.value.isLoading) {
            E.i_2.e0(listScope, null, IconStyles.homeIconStyle, 3)
        } else if (uiState.value.entries.isEmpty()) {
            val emptyContent =
                InfoBannerContent(
                    4,
                    uiState,
                )
            E.i_2.e0(listScope, null, h0.d_2(-928121585, emptyContent, true), 3)
        } else {
            // entries is read once so the count, keys, types and row content all use the same
            // list.
            val rooms = uiState.value.entries
            val rowKeys = A.b_2(
                ModelMapper(18),
                15,
                rooms,
            )
            val rowTypes = ItemAccessor(5, rooms)
            val rowContent = RowContentLambda2(0, rooms)
            // One row per room; rooms.size must match the list that the key, type and row lambdas
            // index into.
            listScope.f0(
                rooms.size,
                rowKeys,
                rowTypes,
                h0.d_2(
                    -632812321,
                    rowContent,
                    true,
                ),
            )
        }
    }
}
