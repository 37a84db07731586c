/*
 * Fetches the current call status for this conversation from the server.
 */
package app.chat

import com.pelvalin.app.data.net.CallPingDto

suspend fun pingDmCall(viewModel: DmViewModel): CallPingDto =
    viewModel.appContainer.api.pingDmCall(viewModel.conversationId)
