/*
 * Animates the pager one page forward from its current page.
 */
package app.ui.main

import androidx.compose.foundation.pager.PagerState

suspend fun MainNavScreens.PagerNextCoroutine(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
