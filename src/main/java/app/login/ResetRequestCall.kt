/*
 * Sends a password reset request for the identifier's email and phone through the view model's
 * api.
 */
package app.login

import com.pelvalin.app.data.net.ResetRequestBody

class ResetRequestCall(
    val viewModel: RoomViewModel,
    val args: Identifier
) {
    suspend fun call(): Any? {
        val api = viewModel.appComponent.api
        return api.requestPasswordReset(ResetRequestBody(email = args.email, phone = args.phone))
    }
}
