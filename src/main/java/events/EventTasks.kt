package events

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * What app.room.RoomPanelItem's event overlay (its last branch) calls: the daily check-in's view model, its load, its
 * claim and the overlay's close, written from that call.
 */

/** The overlay's view model: the daily tasks and check-in (`me/tasks`). */
typealias EventsViewModel = app.family.CheckinViewModel

/** The overlay's close (kind 14): what [state] shows goes. */
class DismissActions(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}

/** The overlay's load, run when it opens: the tasks and check-in of [viewModel]. */
class LoadTask(private val app: AppState, private val viewModel: EventsViewModel, private val continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}

/** The overlay's claim: today's check-in (`me/checkin`), then the tasks again. */
class ClaimTask(private val app: AppState, private val viewModel: EventsViewModel, private val continuation: Continuation<*>?) :
    suspend () -> Unit {
    override suspend fun invoke() {
        ApiErrors.executeRequest { app.api.checkin() }
        viewModel.refresh()
    }
}
