/*
 * Calls myFamily without a safeApiCall wrapper, so any thrown error propagates.
 */
package app.family

import com.pelvalin.app.data.net.MyFamilyResponse

internal class MyFamilyCoroutine(
    private val repository: LiveViewModel,
) {
    suspend fun run(): MyFamilyResponse =
        repository.repository.api.myFamily()
}
