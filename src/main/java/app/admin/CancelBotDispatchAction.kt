/*
 * Asks the admin API to cancel the bot dispatch with the given id and returns that call's result.
 */
package app.admin

internal class CancelBotDispatchAction(
    private val repository: BotRoomViewModel,
    private val dispatchId: Long,
) {
    suspend operator fun invoke() =
        repository.repository.api.adminBotDispatchCancel(dispatchId)
}
