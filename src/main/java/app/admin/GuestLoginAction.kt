/*
 * Suspending action returning the result of the API's adminGuestLogin call.
 */
package app.admin

import com.pelvalin.app.AppState

class GuestLoginAction(
    private val appState: AppState
) : suspend () -> Any? {
  override suspend fun invoke(): Any? = this@GuestLoginAction.appState.api.adminGuestLogin()
}
