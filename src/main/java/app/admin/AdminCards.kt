package app.admin

import androidx.compose.runtime.Composable
import app.components.FilterTabs

/** Tabs of (value, label); [onSelect] gets the tapped tab's value (its restart lambda: ComposeUpdateLambda kind 0). */
@Composable
fun SegmentedTabs(tabs: List<Pair<Int, String>>, selected: Int, onSelect: (Int) -> Unit) =
    FilterTabs(tabs.map { it.second }, tabs.indexOfFirst { it.first == selected }, { onSelect(tabs[it].first) }, equalWidth = true)
