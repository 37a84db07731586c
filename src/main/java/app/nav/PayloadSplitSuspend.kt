package app.nav

import app.login.openVitrinSection
import com.pelvalin.app.AppState

/** Splits "section|argument" and opens the section; a blank argument becomes null. */
internal suspend fun PayloadSplitSuspend(activity: AppState, navigator: AppNavigator, payload: String) {
    // Example: "a|b|c" gives "a" and "b|c"; "a" or "a|" gives "a" and null.
    openVitrinSection(activity, navigator, payload.substringBefore('|'), payload.substringAfter('|', "").ifBlank { null })
}
