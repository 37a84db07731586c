/*
 * Sends the check-in call through the shared API client and returns its reply.
 */
package app.ui.rows

import com.pelvalin.app.AppState

suspend fun checkinRequest(state: AppState) = state.api.checkin()
