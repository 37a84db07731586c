/*
 * Fetches withdrawals for a user id, passing null as the second argument.
 */
package app.admin

suspend fun withdrawalsAction(viewModel: AdminViewModel, userId: String) =
    viewModel.appContainer.api.adminWithdrawals(userId, null)
