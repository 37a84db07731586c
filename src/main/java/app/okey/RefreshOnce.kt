/*
 * Runs a single state sync on the view model when launched.
 */
package app.okey

internal class RefreshOnce(private val owner: OkeyTableViewModel) {
    suspend fun run() {
        owner.syncState()
    }
}
