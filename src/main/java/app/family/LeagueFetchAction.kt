/*
 * Fetches league data from the API as a suspending call.
 */
package app.family

import com.pelvalin.app.AppState

class LeagueFetchAction(private val app: AppState) {
    suspend operator fun invoke(): com.pelvalin.app.data.net.LigDto = app.api.league()
}
