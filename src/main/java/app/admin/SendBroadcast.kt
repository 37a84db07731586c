/*
 * Sends `message` as the body of an admin broadcast through the container's api and returns that
 * call's result unchanged.
 */
package app.admin

import com.pelvalin.app.data.net.AdminBroadcastBody

class SendBroadcast(
    private val viewModel: AdminViewModel,
    private val message: String,
) {

    suspend fun run() =

        viewModel.appContainer.api.adminSendBroadcast(
            AdminBroadcastBody(
                body = message
            )
        )

}
