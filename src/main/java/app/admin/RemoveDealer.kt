/*
 * Returns a suspend lambda that removes the dealer only when invoked.
 */
package app.admin

fun removeDealer(model: AdminViewModel, dealerId: Long) = suspend { model.appContainer.api.adminRemoveDealer(dealerId) }
