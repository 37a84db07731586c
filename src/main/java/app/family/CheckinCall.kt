/*
 * Requests a check-in from the API client that the view model's app holds, and returns the
 * server's response.
 */
package app.family

import com.pelvalin.app.data.net.CheckinResponse

suspend fun CheckinCall(viewModel: CheckinViewModel): CheckinResponse = viewModel.app.api.checkin()
