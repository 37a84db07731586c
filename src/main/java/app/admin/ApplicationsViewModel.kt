/*
 * Holds the state of an applications list filtered by kind and status, starting on "pending" with
 * loading shown. reload reads both filters from state, sets loading, and starts
 * OrgApplicationsLoad in the view model's scope, which receives this view model to write results
 * back. removeApplication updates the list after an action on one item and clears busyId. `state`
 * is public and mutable, while `uiState` exposes the same flow read-only.
 */
package app.admin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ApplicationsViewModel(
    val appContext: AppState
) : ViewModel() {

    val state = MutableStateFlow(
        ApplicationsState(
            kind = null,
            status = "pending",
            loading = true,
            items = emptyList(),
            busyId = null,
            message = null
        )
    )

    val uiState: StateFlow<ApplicationsState> =
        state.asStateFlow()

    fun reload() {

        // The filters are read before launching, so the load uses the values in place at call time
        // even if they change meanwhile.
        val kind = state.value.kind

        val status = state.value.status

        state.update {
            it.copy(loading = true)
        }

        viewModelScope.launch {

            OrgApplicationsLoad(
                viewModel = this@ApplicationsViewModel,
                kind = kind,
                status = status
            ).run()

        }

    }

    /**
     * `message` replaces any earlier message, and null clears it.
     */
    fun removeApplication(
        id: Long,
        pending: Boolean,
        message: String?
    ) {

        // Only a pending application under the pending filter is dropped locally. Otherwise the
        // list stays until the next reload. The busy id is cleared either way.
        state.update { y ->

            y.copy(

                items =
                    if (
                        pending &&
                        y.status == "pending"
                    ) {

                        y.items.filter {
                            it.id != id
                        }

                    } else {

                        y.items

                    },

                busyId = null,

                message = message

            )

        }

    }

}
