/*
 * Builds a deferred admin refund-risk request for one id, run later.
 */
package app.admin

import com.pelvalin.app.AppState

fun refundRisk(app: AppState, id: Long) = suspend { app.api.adminRefundRisk(id) }
