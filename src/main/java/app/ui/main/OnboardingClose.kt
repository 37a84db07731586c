package app.ui.main

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/** The mark MainOverlays reads: once set, the onboarding is not shown again. */
const val ONBOARDING_SEEN = "onboarding_seen"

/**
 * Closes the main screen's onboarding ("Atla", or the last page's "Lobiye gir" before it enters
 * the lobby): marks it as seen in the given preferences and hides it.
 */
fun kapat(preferences: SharedPreferences, visibleState: MutableState<Boolean>) {
    preferences.edit().putBoolean(ONBOARDING_SEEN, true).apply()
    visibleState.value = false
}
