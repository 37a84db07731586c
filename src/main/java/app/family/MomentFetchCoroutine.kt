/*
 * Loads a single moment by its id through the api held by the view model's app.
 */
package app.family

import com.pelvalin.app.data.net.MomentDto

internal class MomentFetchCoroutine(
    private val momentRepository: MomentFeedViewModel,
    private val momentId: Long,
) {
    suspend fun run(): MomentDto =
        momentRepository.app.api.moment(momentId)
}
