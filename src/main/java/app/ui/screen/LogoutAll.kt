/*
 * Raw logoutAll API call; logoutFlow wraps it and ignores its result.
 */
package app.ui.screen

suspend fun AudienceFilterViewModel.logoutAll() = repository.api.logoutAll()
