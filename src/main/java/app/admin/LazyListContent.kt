/*
 * Builds rows in a LazyListScope by implementing Function1 over it, so invoke adds items to
 * whatever scope it receives. Which public constructor is called fixes the mode. Both take the
 * same five values, but in a different order and with different type arguments. The private
 * constructor stores that mode. In mode 1, the three MutableState fields are cast back to String
 * where they are used.
 */
package app.admin

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

/**
 * Content of the admin lists. Mode 0 lists the pending moments. Mode 1 shows the search header,
 * the filter bar, an empty message when nothing is loaded, and then the records.
 */
class LazyListContent private constructor(
    private val mode: Int,
    private val state: AdminState,
    private val viewModel: AdminViewModel,
    private val searchQuery: MutableState<*>,
    private val requestState: MutableState<*>,
    private val statusFilter: MutableState<*>
) : Function1<LazyListScope, Unit> {

    /**
     * Mode 0 takes untyped states, with searchQuery before viewModel, and hands them unchanged to
     * each pending moment row.
     */
    constructor(
        state: AdminState,
        searchQuery: MutableState<*>,
        viewModel: AdminViewModel,
        requestState: MutableState<*>,
        statusFilter: MutableState<*>
    ) : this(0, state, viewModel, searchQuery, requestState, statusFilter)

    /**
     * Mode 1 requires String states, which is what keeps the casts in invoke valid.
     */
    constructor(
        state: AdminState,
        viewModel: AdminViewModel,
        searchQuery: MutableState<String>,
        requestState: MutableState<String>,
        statusFilter: MutableState<String>
    ) : this(1, state, viewModel, searchQuery, requestState, statusFilter)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyListScope: LazyListScope) {
        when (mode) {
            0 -> {
                val items = state.pendingMoments
                // Keying rows by id lets Compose keep each row's state with its record when items
                // are added, removed or reordered.
                lazyListScope.items(items, key = { it.id }) { item ->
                    PendingMomentRow(item, searchQuery, state, viewModel, requestState, statusFilter)
                }
            }
            else -> {
                lazyListScope.item {
                    SearchHeader(searchQuery as MutableState<String>, state, viewModel)
                }
                lazyListScope.item {
                    FilterBar(state, viewModel)
                }
                // Only show the empty message once loading has finished
                if (state.reports.isEmpty() && !state.loading) {
                    lazyListScope.item {
                        EmptyListMessage()
                    }
                }
                val items = state.reports
                lazyListScope.items(items, key = { it.id }) { item ->
                    RecordRow(item, state, requestState as MutableState<String>, viewModel, statusFilter as MutableState<String>)
                }
            }
        }
    }
}
