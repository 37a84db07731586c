/*
 * Suspends while opening the vitrin section "devam" with no argument.
 */
package app.nav

import app.login.openVitrinSection
import com.pelvalin.app.AppState

internal suspend fun ContinueSuspend(activity: AppState, navigator: AppNavigator) {
    openVitrinSection(activity, navigator, "devam", null)
}
