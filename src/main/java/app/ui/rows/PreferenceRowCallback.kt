package app.ui.rows

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * A notice's "Anladım" tap over [preferences] (HomeContent's settings row, kind 2, the one kind the first commit
 * builds): notice [id] is kept as seen, so it is not shown again, and the row's [state], when it can be set, is cleared.
 */
class PreferenceRowCallback(
    private val preferences: SharedPreferences,
    private val id: Long,
    private val state: State<*>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        preferences.edit().putLong("gorulen_duyuru", id).apply()
        @Suppress("UNCHECKED_CAST")
        (state as? MutableState<Any?>)?.value = null
    }
}
