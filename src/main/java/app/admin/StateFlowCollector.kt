/*
 * Collects the container's profileStateFlow with ActionCollector case 5 bound to the view model,
 * suspending while collection runs.
 */
package app.admin

import app.ui.rows.ActionCollector

class StateFlowCollector(
    private val viewModel: AdminViewModel
) {

    suspend fun run() {

        viewModel.appContainer.profileStateFlow
            .collect(ActionCollector(5, viewModel))

    }

}
