/*
 * Approves one moment by its id through the admin API.
 */
package app.admin

internal suspend fun MomentApproveJob(viewModel: AdminViewModel, momentId: Long) =
    viewModel.appContainer.api.adminApproveMoment(momentId)
