/*
 * Reports the given moment as viewed through the session api and returns the MomentViewCount that
 * the call yields.
 */
package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.MomentViewCount

internal class MomentViewedCoroutine(
    private val session: AppState,
    private val moment: MomentDto,
) {
    suspend fun run(): MomentViewCount =
        session.api.momentViewed(moment.id)
}
