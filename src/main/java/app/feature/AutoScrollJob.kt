/*
 * Advances a pager one page every four seconds, wrapping from the last page to 0; does nothing
 * with one or fewer items.
 */
package app.feature

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

class AutoScrollJob(
    private val items: List<*>,
    private val pager: PagerState
) {
    suspend fun run() {
        if (items.size <= 1) return
        delay(4000L)
        while (true) {
            val nextPage = (pager.currentPage + 1) % items.size
            pager.animateScrollToPage(nextPage)
            if (items.size <= 1) return
            delay(4000L)
        }
    }
}
