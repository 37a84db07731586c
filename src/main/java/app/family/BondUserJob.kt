/*
 * Wraps the user bond request for userId as a no-argument suspend function, which FetchBagJob
 * passes to ApiErrors.executeRequest.
 */
package app.family

import com.pelvalin.app.AppState

class BondUserJob(
    private val repository: AppState,
    private val userId: Long,
) : suspend () -> Any? {
    override suspend operator fun invoke() = repository.api.userBond(userId)
}
