/*
 * Sends the guest-login switch to the admin API with the given enabled value and returns the
 * call's result.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.GuestLoginSettingsBody

internal class SetGuestLoginAction(
    private val service: AppState,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() =
        service.api.adminSetGuestLogin(GuestLoginSettingsBody(enabled = enabled))
}
