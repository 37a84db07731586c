/*
 * Handles a pick at index idx in a list of ColorStop options: variant 0 sets the applications
 * filter kind, any other variant sets status.
 */
package app.admin

import com.pelvalin.app.data.net.OrgApplicationDto

class SelectItemLambda(
    private val viewModel: ApplicationsViewModel,
    private val items: List<ColorStop>,
    private val variant: Int,
) : Function1<Int, Unit> {

    override operator fun invoke(idx: Int) {
        when (this.variant) {
            0 -> {
                val v = this.items[idx].value as String
                val _s = this.viewModel.state
                // Picking the value already set does nothing, so no reload is triggered.
                if (v != _s.value.kind) {
                    while (true) {
                        val prev = _s.value
                        // items is emptied together with the filter change, so the list loaded for
                        // the previous filter is not kept in state.
                        val modified = prev.copy(kind = v, items = emptyList<OrgApplicationDto>())
                        if (_s.compareAndSet(prev, modified)) break
                    }
                    // reload runs only after compareAndSet has stored the new filter.
                    this.viewModel.reload()
                }
            }
            else -> {
                val v = this.items[idx].value as String
                val _s = this.viewModel.state
                if (v != _s.value.status) {
                    while (true) {
                        val prev = _s.value
                        val modified = prev.copy(status = v, items = emptyList<OrgApplicationDto>())
                        if (_s.compareAndSet(prev, modified)) break
                    }
                    this.viewModel.reload()
                }
            }
        }
    }
}
