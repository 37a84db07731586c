/*
 * Loads the profile through ApiErrors.executeRequest, turning a failed result into null rather
 * than an exception.
 */
package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope

class ProfileFetchAction(private val app: AppState) : suspend (CoroutineScope) -> com.pelvalin.app.data.net.ProfilDto? {
    override suspend fun invoke(scope: CoroutineScope): com.pelvalin.app.data.net.ProfilDto? =
        ApiErrors.executeRequest {
            app.api.profile()
        }.getOrNull()
}
