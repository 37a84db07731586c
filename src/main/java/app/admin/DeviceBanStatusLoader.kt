/*
 * Returns the admin API's device-ban status for the given user unchanged.
 */
package app.admin

internal suspend fun AdminViewModel.DeviceBanStatusLoader(userId: Long) =
    appContainer.api.adminDeviceBanStatus(userId)
