/*
 * Returns the admin about data straight from the repository's API.
 */
package app.admin

import com.pelvalin.app.AppState

internal suspend fun AdminAboutCoroutine(repository: AppState): com.pelvalin.app.data.net.AboutDto {
    return repository.api.adminAbout()
}
