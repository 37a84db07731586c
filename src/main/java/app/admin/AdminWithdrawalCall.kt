/*
 * Sends an admin withdrawal of amount through the API and returns the response.
 */
package app.admin

suspend fun adminWithdrawalCall(viewModel: AdminViewModel, amount: Long) = viewModel.appContainer.api.adminWithdrawal(amount)
