package app.admin

/**
 * dealerId is fixed at creation, and each invocation of the lambda sends another removal request.
 */
fun removeDealer(model: AdminPanelModel, dealerId: Long) = suspend { model.app.api.adminRemoveDealer(dealerId) }
