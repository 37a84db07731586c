/*
 * Returns the result of repo's vitrin API call unchanged.
 */
package app.admin

import com.pelvalin.app.AppState

internal suspend fun ShowcaseLoader(repo: AppState) = repo.api.vitrin()
