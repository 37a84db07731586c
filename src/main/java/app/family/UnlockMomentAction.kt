/*
 * Forwards the view model's chatId to the API's unlockMoment call.
 */
package app.family

internal suspend fun unlockMoment(viewModel: DetailViewModel) =
	viewModel.app.api.unlockMoment(viewModel.chatId)
