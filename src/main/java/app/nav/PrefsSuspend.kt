package app.nav

import android.content.SharedPreferences

/**
 * Remembers on this device that an account exists ("hesapVar"), so the welcome screen keeps
 * offering the login after a sign-out.
 */
internal suspend fun PrefsSuspend(prefs: SharedPreferences) {
    prefs.edit().putBoolean("hesapVar", true).apply()
}
