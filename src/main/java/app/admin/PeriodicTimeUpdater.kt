/*
 * Writes the wall-clock time into a Compose state every five seconds until cancelled, and the
 * first write comes only after one delay.
 */
package app.admin

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

// Her 5 saniyede bir gecerli zamani duruma yazar.
class PeriodicTimeUpdater(
    private val target: MutableLongState,
) {
    suspend fun run() {
        while (true) {
            delay(5_000L)
            val advanced = System.currentTimeMillis()
            target.longValue = advanced
        }
    }
}
