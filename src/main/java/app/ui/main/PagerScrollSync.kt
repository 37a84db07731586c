/*
 * Jumps the pager, without animation, to the page held in pageCountState. It does nothing when the
 * pager already shows that page.
 */
package app.ui.main

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

suspend fun MainNavScreens.PagerScrollSync(
    pagerState: PagerState,
    pageCountState: MutableIntState
) {
    if (pagerState.currentPage != pageCountState.intValue) {
        pagerState.scrollToPage(pageCountState.intValue)
    }
}
