/*
 * Calls claimTask with taskId on owner's API and returns its untyped result.
 */
package app.family

class ClaimTaskAction(
    private val owner: CheckinViewModel,
    private val taskId: String,
) {
    suspend operator fun invoke(): Any? {
        return owner.app.api.claimTask(taskId)
    }
}
