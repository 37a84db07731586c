/*
 * Posts a prebuilt moment body through the feed view model's app API.
 */
package app.family

import com.pelvalin.app.data.net.CreateMomentBody

internal class CreateMomentCall(private val repository: MomentFeedViewModel, private val body: CreateMomentBody) {

    suspend operator fun invoke() = repository.app.api.createMoment(body)
}
