package app.admin

/**
 * The moderator log's page before the action [value] (its beforeId), of [userId]'s actions or, for null, everyone's
 * ([LoadModeratorActionsCoroutine] pages through it). userId may be null and is passed to the API unchanged.
 */
internal suspend fun AdminViewModel.DeviceBanUpdater(userId: Long?, value: Long) =
    appContainer.api.adminSetDeviceBan(
        userId,
        value,
    )
