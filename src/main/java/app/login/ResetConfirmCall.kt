/*
 * Sends a reset confirmation built from the identifier's email and phone, the view model's
 * subtitle as code and its query as new password.
 */
package app.login

import com.pelvalin.app.data.net.ResetConfirmBody

class ResetConfirmCall(
    val viewModel: RoomViewModel,
    val args: Identifier
) {
    suspend fun call(): Any? {
        val api = viewModel.appComponent.api
        val subtitle = viewModel.subtitle.value
        val query = viewModel.query.value
        return api.confirmPasswordReset(ResetConfirmBody(email = args.email, phone = args.phone, code = subtitle, newPassword = query))
    }
}
