/*
 * Wraps the kapat call as a no-argument function, usable wherever a () -> Unit callback is
 * expected.
 */
package app.ui.main

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

class OnboardingDismissAction(
    private val preferences: SharedPreferences,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        kapat(preferences, visibleState)
    }
}
