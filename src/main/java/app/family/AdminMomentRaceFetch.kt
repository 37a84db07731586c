/*
 * Wraps one repository API call returning the admin moment race, which may be null.
 */
package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminMomentRaceDto

/** Calls adminMomentRace on the API. */
internal class AdminMomentRaceFetch(private val repository: AppState) {
    suspend fun invoke(): AdminMomentRaceDto? =
        repository.api.adminMomentRace()
}
