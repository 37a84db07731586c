package app.admin

import com.pelvalin.app.AppState

internal suspend fun AdminAboutCoroutine(repository: AppState): app.admin.AdminAppInfoDto {
    // Any failure from the request reaches the caller unwrapped.
    return repository.api.adminAbout()
}
