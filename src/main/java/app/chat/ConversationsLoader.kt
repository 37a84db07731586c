/*
 * Fetches conversations through repository.app.api, passing a fixed argument of 50.
 */
package app.chat

class ConversationsLoader(private val repository: MessengerViewModel) {
    suspend fun load() = repository.app.api.conversations(50)
}
