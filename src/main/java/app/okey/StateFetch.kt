/*
 * Fetches the current okey state for the owner's room from the API.
 */
package app.okey

internal class StateFetch(private val owner: OkeyTableViewModel) {
    suspend fun run() =
        owner.appContainer.api.okeyState(owner.roomId)
}
