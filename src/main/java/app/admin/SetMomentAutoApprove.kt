/*
 * Sends the moment auto-approve flag to the admin API inside a MomentAutoApproveBody.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.ui.admin.MomentAutoApproveBody

@Suppress("FunctionName")
suspend fun SetMomentAutoApprove(service: AppState, autoApprove: Boolean) = service.api.adminSetMomentAutoApprove(MomentAutoApproveBody(autoApprove))
