package app.admin

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

/**
 * Content of two admin lists (modes 0 and 1) and of an admin grid (mode 2).
 * The lists show a placeholder while the items are null, an empty-state item, or one row per item.
 */
private class ListContentBuilder(
    private val mode: Int,
    private val state: MutableState<Any?>,
    private val onClick: (Any?) -> Unit,
    private val items: List<Any?>?,
) : (Any?) -> Unit {
    /**
     * Always selects grid mode 2, so items must be non-null here.
     */
    constructor(items: List<Any?>, onClick: (Any?) -> Unit, state: MutableState<Any?>) : this(2, state, onClick, items)

    override fun invoke(scope: Any?) {
        // Any mode other than 0 or 1 builds the grid; each branch casts the scope and throws on a
        // mismatched type.
        when (mode) {
            0 -> primaryListContent(scope as LazyListScope)
            1 -> secondaryListContent(scope as LazyListScope)
            else -> gridContent(scope as LazyGridScope)
        }
    }

    private fun primaryListContent(scope: LazyListScope) {
        val list = items
        if (list == null) {
            scope.item { PrimaryListPlaceholder(state) }
        } else if (list.isEmpty()) {
            scope.item { PrimaryListEmpty() }
        } else {
            // Keys must be unique within the list, or Compose rejects the items.
            scope.items(list, key = { primaryItemKey(it) }) { item -> PrimaryListRow(item, onClick) }
        }
    }

    private fun secondaryListContent(scope: LazyListScope) {
        val list = items
        if (list == null) {
            scope.item { SecondaryListPlaceholder(state) }
        } else if (list.isEmpty()) {
            scope.item { SecondaryListEmpty() }
        } else {
            scope.items(list, key = { secondaryItemKey(it) }) { item -> SecondaryListRow(item, onClick) }
        }
    }

    private fun gridContent(scope: LazyGridScope) {
        // There is no placeholder or empty state here: null items throw, and an empty list shows
        // no cells.
        scope.items(items!!, key = { gridItemKey(it) }) { item -> GridItemCell(item, state, onClick) }
    }
}
