package app.admin

/**
 * userId may be null and is passed to the API unchanged.
 */
private suspend fun AdminViewModel.DeviceBanUpdater(userId: Long?, value: Long) =
    appContainer.api.adminSetDeviceBan(
        userId,
        value,
    )
