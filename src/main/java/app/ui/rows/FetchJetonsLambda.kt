/*
 * Calls the jetons endpoint on the repository's API and returns its result.
 */
package app.ui.rows

import com.pelvalin.app.AppState

internal suspend fun fetchJetons(repository: AppState) = repository.api.jetons()
