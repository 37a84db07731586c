/*
 * Draws one of two rows of the host's stats section in a lazy list, with index choosing which: 0
 * gives the section header with the period label, and any other value gives a row of three stat
 * cells built from stats.totals. The three-argument invoke is the entry the list calls, and it
 * forwards to the composable invoke.
 */
package app.dealer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.ComposeWidgets
import com.pelvalin.app.data.net.HostStatsDto
import com.pelvalin.app.data.net.HostTotals

// Lazy-list item body for the host stats section; index picks the header or the totals row.
class HostStatsItemLambda(private val stats: HostStatsDto, private val index: Int) : (Any?, Any?, Any?) -> Unit {

    /** As a lazy list's item content (app.room.HostScreenLambda kind 1 hands it to item(...)): the item drawn with the composer. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        // scope must be a LazyItemScope, and composer and changed must be a Composer and an Int,
        // or the casts throw.
        val content: @Composable () -> Unit = { invoke(scope as LazyItemScope) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }


    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (index) {
            0 -> {
                ComposeWidgets.sectionHeader(
                    title = "G\u00FCnl\u00FCk d\u00F6k\u00FCm",
                    count = periodLabel(stats.period)
                )
            }
            else -> {
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Each cell gets weight(1f), so the three split the row width equally with
                    // 10.dp gaps; live time is formatted from liveSeconds through formatDuration.
                    StatCell("Yay\u0131n s\u00FCresi", formatDuration(stats.totals.liveSeconds), Modifier.weight(1f))
                    val totals: HostTotals = stats.totals
                    StatCell("Ge\u00E7erli g\u00FCn", totals.validDays.toString(), Modifier.weight(1f))
                    StatCell("Yay\u0131n", totals.sessionCount.toString(), Modifier.weight(1f))
                }
            }
        }
    }

}
