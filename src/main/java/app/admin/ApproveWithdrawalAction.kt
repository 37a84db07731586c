/*
 * Forwards one withdrawal id to the API's admin approval call.
 */
package app.admin

internal suspend fun AdminViewModel.approveWithdrawal(withdrawalId: Long) =
    appContainer.api.adminApproveWithdrawal(withdrawalId)
