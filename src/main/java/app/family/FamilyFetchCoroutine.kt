/*
 * Wraps the myFamily api call in ApiErrors.safeApiCall and returns its Result to the caller.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.MyFamilyResponse

internal class FamilyFetchCoroutine(
    private val repository: LiveViewModel,
) {
    suspend fun run(): Result<MyFamilyResponse> =
        ApiErrors.safeApiCall { repository.repository.api.myFamily() }
}
