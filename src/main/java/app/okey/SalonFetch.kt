/*
 * Callable that fetches the okey salon through the session API, with a null argument.
 */
package app.okey

import com.pelvalin.app.AppState

internal class SalonFetch(private val session: AppState) {
    suspend operator fun invoke() = session.api.okeySalon(null)
}
