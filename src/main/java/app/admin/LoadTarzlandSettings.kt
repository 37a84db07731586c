/*
 * Suspend lambda returning tarzlandAyar from the API as Any for executeRequest.
 */
package app.admin

import com.pelvalin.app.AppState

class LoadTarzlandSettings(private val repository: AppState) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return repository.api.tarzlandAyar()
    }
}
