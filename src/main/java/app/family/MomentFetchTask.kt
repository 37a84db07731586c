/*
 * Fetches moments with arguments "all", null and 20; a failed request returns null.
 */
package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

class MomentFetchTask(private val repository: AppState) {
    suspend fun fetch(): Any? =
        ApiErrors.executeRequest { repository.api.moments("all", null, 20) }.getOrNull()
}
