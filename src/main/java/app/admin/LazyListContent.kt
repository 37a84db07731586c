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
    private val searchQuery: MutableState<String>,
    private val requestState: MutableState<String>,
    private val statusFilter: MutableState<String>
) : Function1<LazyListScope, Unit> {

    /**
     * Mode 0 constructor. Its parameters differ from mode 1 only in order, so swapping searchQuery
     * and viewModel changes the mode.
     */
    constructor(
        state: AdminState,
        searchQuery: MutableState<String>,
        viewModel: AdminViewModel,
        requestState: MutableState<String>,
        statusFilter: MutableState<String>
    ) : this(0, state, viewModel, searchQuery, requestState, statusFilter)

    /**
     * Mode 1 constructor. Here viewModel comes before searchQuery.
     */
    constructor(
        state: AdminState,
        viewModel: AdminViewModel,
        searchQuery: MutableState<String>,
        requestState: MutableState<String>,
        statusFilter: MutableState<String>
    ) : this(1, state, viewModel, searchQuery, requestState, statusFilter)

    override fun invoke(lazyListScope: LazyListScope) {
        when (mode) {
            0 -> {
                val items = state.pendingMoments
                // Compose requires unique keys, so two pending moments with the same id would
                // crash the list.
                lazyListScope.items(items, key = { it.id }) { item ->
                    PendingMomentRow(item, searchQuery, state, viewModel, requestState, statusFilter)
                }
            }
            else -> {
                // Header and filter bar are always emitted first, even while loading or when the
                // list is empty.
                lazyListScope.item {
                    SearchHeader(searchQuery, state, viewModel)
                }
                lazyListScope.item {
                    FilterBar(state, viewModel)
                }
                // Only show the empty message once loading has finished
                if (state.records.isEmpty() && !state.loading) {
                    lazyListScope.item {
                        EmptyListMessage()
                    }
                }
                val items = state.records
                // Record ids must be unique for the same reason as the pending list.
                lazyListScope.items(items, key = { it.id }) { item ->
                    RecordRow(item, state, requestState, viewModel, statusFilter)
                }
            }
        }
    }
}
