/*
 * Wraps the comments request for the moment's id with a fixed argument of 100, as a suspend
 * function for ApiErrors.executeRequest.
 */
package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MomentDto

class FetchMomentCommentsJob(
    private val repository: AppState,
    private val moment: MomentDto,
) : suspend () -> Any? {
    override suspend operator fun invoke() = repository.api.momentComments(moment.id, 100)
}
