/*
 * Fetches adminEarning from the API as an untyped suspend lambda result.
 */
package app.admin

import com.pelvalin.app.AppState

class LoadEarning(private val service: AppState) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return service.api.adminEarning()
    }
}
