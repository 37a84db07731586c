/*
 * Deletes one banner by id through the admin API of the view model's app container.
 */
package app.admin

@Suppress("FunctionName")
suspend fun DeleteBannerTask(repository: AdminViewModel, bannerId: Long) = repository.appContainer.api.adminDeleteBanner(bannerId)
