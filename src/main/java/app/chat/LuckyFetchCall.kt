package app.chat

import app.protocol.ProtoInputDecoder

/** Lucky system-messages çağrısı. */
private class LuckyFetchCall(private val viewModel: MessengerViewModel) {
    /**
     * Asks only for unread system messages by passing the integer 1.
     */
    suspend operator fun invoke() = ProtoInputDecoder.fetchSystemMessages(
        api = viewModel.app.api,
        unreadOnly = 1,
    )
}
