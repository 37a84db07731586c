/*
 * Fetches the caller's own record via the shared API client's me() call.
 */
package app.earn

suspend fun ProfileViewModel.fetchMe() = appState.api.me()
