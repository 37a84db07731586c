/*
 * Runs fetchInvitesRequest for the view model inside executeRequest and returns its result.
 */
package app.chat

import com.pelvalin.app.data.net.executeRequest

class FetchResultWrapper(private val repository: MessengerViewModel) {
    suspend fun fetch() = executeRequest { fetchInvitesRequest(repository) }
}
