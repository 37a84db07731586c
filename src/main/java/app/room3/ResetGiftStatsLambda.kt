package app.room3

/**
 * Resets the room's gift stats and returns the API result.
 */
internal class ResetGiftStatsLambda(
    private val owner: RoomViewModel,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The API result is passed through untyped as Any?.
        return owner.appContainer.api.resetGiftStats(owner.roomId)
    }
}
