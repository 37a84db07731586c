package app.feature

import I.I_2
import I.e_2
import kotlinx.coroutines.delay

class AutoScrollJob(
    private val items: List<*>,
    private val pager: e_2
) {
    suspend fun run() {
        // With zero or one item there is nothing to scroll.
        if (items.size <= 1) return
        delay(4000L)
        while (true) {
            // Wraps to the first page, e.g. with 3 items, page 2 goes to 0.
            val nextPage = (pager.j() + 1) % items.size
            I_2.g(pager, nextPage)
            if (items.size <= 1) return
            delay(4000L)
        }
    }
}
