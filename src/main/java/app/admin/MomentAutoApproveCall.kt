/*
 * Calls the admin moment auto-approve endpoint and returns its response.
 */
package app.admin

import com.pelvalin.app.AppState

suspend fun momentAutoApproveCall(app: AppState) = app.api.adminMomentAutoApprove()
