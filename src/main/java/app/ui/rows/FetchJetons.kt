/*
 * Suspend extension on AppState that returns the result of its api's jetons call.
 */
package app.ui.rows

import com.pelvalin.app.AppState

internal suspend fun AppState.FetchJetons() = api.jetons()
