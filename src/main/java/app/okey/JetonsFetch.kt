/*
 * Callable wrapper that fetches the jetons from the session's API.
 */
package app.okey

import com.pelvalin.app.AppState

internal class JetonsFetch(private val session: AppState) {
    suspend operator fun invoke() = session.api.jetons()
}
