package app.assistant

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.withFrameMillis

/** Publishes the current time once per frame while the state holds a value. */
class TimestampUpdater(private val state: MutableState<String?>) : suspend (ProduceStateScope<Long>) -> Unit {

    override suspend fun invoke(scope: ProduceStateScope<Long>) {
        // The check runs once per frame, so the loop ends on the first frame after the state
        // becomes null.
        while (state.value != null) {
            scope.value = System.currentTimeMillis()
            withFrameMillis { }
        }
    }
}
