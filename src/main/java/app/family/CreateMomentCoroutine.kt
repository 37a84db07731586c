/*
 * Sends body to the app's createMoment API call and returns its result unchanged.
 */
package app.family

import com.pelvalin.app.data.net.CreateMomentBody

class CreateMomentCoroutine(
    private val holder: AppConfigSource,
    private val body: CreateMomentBody,
) {
    suspend operator fun invoke() = holder.app.api.createMoment(body)
}
