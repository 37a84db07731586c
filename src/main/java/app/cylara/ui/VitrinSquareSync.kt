/*
 * Runs one request; a failure or a missing mode changes nothing, and otherwise the square state
 * becomes true only for mode "kare" and is stored under "kare".
 */
package app.cylara.ui

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.VitrinDto
import com.pelvalin.app.data.net.executeRequest

public suspend fun VitrinSquareSync(viewModel: AppState, prefs: SharedPreferences, squareState: MutableState<Boolean>): Unit {
    val data = executeRequest { VitrinRequest(viewModel) }.getOrNull() as VitrinDto?
    if (data != null) {
        val mode = data.roomCard.mode
        if (mode != null) {
            // The server's layout only applies until the user has chosen one
            if (!prefs.getBoolean("kare_secti", false)) {
                val computed = mode == "kare"
                squareState.value = computed
                // apply saves in the background without waiting for the disk write.
                prefs.edit().putBoolean("kare", squareState.value).apply()
            }
        }
    }
}
