/*
 * Sends the given salary policy body through the view model's container API when update runs.
 */
package app.admin

import com.pelvalin.app.data.net.SalaryPolicyBody

internal class SalaryPolicyUpdate(
    private val viewModel: AdminViewModel,
    private val salaryPolicy: SalaryPolicyBody,
) {
    suspend fun update() = viewModel.appContainer.api.adminUpdateSalaryPolicy(salaryPolicy)
}
