/*
 * Calls the api me request through the given ProfileViewModel's repository and returns its result
 * unchanged.
 */
package app.ui.screen

internal class FetchMeCall(private val repository: ProfileViewModel) {
    suspend operator fun invoke() = repository.repository.api.me()
}
