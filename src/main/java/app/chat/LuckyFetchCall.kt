package app.chat

/** Lucky system-messages çağrısı. */
class LuckyFetchCall(private val viewModel: MessengerViewModel) {
    /**
     * Asks for the newest system message only (limit 1); the response also carries the unread count.
     */
    suspend operator fun invoke() = viewModel.app.api.systemMessages(null, 1)
}
