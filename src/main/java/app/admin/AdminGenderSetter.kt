/*
 * Sets a user's gender through the admin API, then reloads that user's detail.
 */
package app.admin

import com.pelvalin.app.data.net.AdminGenderBody

internal suspend fun AdminViewModel.AdminGenderSetter(userId: Long, gender: String) {
    appContainer.api.adminSetGender(
        userId,
        AdminGenderBody(gender),
    )
    // Runs only after the set call returns, so a throwing call skips the reload.
    loadUserDetail(userId)
}
