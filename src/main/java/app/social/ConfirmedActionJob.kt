package app.social

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import kotlinx.coroutines.delay

/**
 * ActionRunner kind 0's job, run once its dialog is closed: after [delayMillis] the picked value
 * in [state] is dropped.
 */
class ConfirmedActionJob(
    private val delayMillis: Long,
    private val state: MutableState<*>,
    private val app: AppState,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        delay(delayMillis)
        (state as MutableState<Any?>).value = null
    }
}
