/*
 * Runs one of four UI actions as a no-argument callback, chosen by kind, and casts target, key,
 * stateHolder and source to different types in each branch. Kind 0 checks a rate and starts dealer
 * registration in the view model's scope. Kind 1 drops a pending queue entry and sets the state to
 * true. Kind 2 stores a mini room in app state and navigates to "main". Every other kind pages
 * through rooms after a drag.
 */
package app.admin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.family.VideoPlayerController
import app.nav.AppNavigator
import app.room3.RoomUiState
import app.room3.RoomPager
import app.room2.MiniRoom
import com.pelvalin.app.AppState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AdminActionRunner(
    private val kind: Int,
    private val target: Any?,
    private val key: Long,
    private val stateHolder: MutableState<Any?>,
    private val source: Any?,
) : () -> Unit {
    override fun invoke() {
        // Each branch casts the constructor arguments to the types it expects, so a runner built
        // with the wrong types for its kind throws ClassCastException when invoked.
        when (kind) {
            0 -> {
                // Rate must lie in 10..90 before the dealer request is started
                val rate = target as Int?
                if (rate != null) {
                    val checked = stateHolder.value as Boolean
                    val viewModel = source as AdminViewModel
                    val state = viewModel.uiState
                    if (rate in 10..90) {
                        // Loading is set before the coroutine starts, so the UI shows progress at
                        // once; registerDealerTask returns a function that is then called with the
                        // launched coroutine's scope.
                        state.update { it.copy(loading = true) }
                        viewModel.viewModelScope.launch { viewModel.registerDealerTask(key, rate, checked)(this) }
                    } else {
                        // For example, a rate of 95 only sets this message; loading stays as it
                        // was and no request is sent.
                        state.update { it.copy(message = "Oran 10 ile 90 arasında olmalı (100 gold kaç elmas)") }
                    }
                }
            }
            1 -> {
                val amount = target as String?
                val queue = source as VideoPlayerController?
                if (amount != null) queue?.pendingQueue?.remove(key)
                // This assignment happens even when amount is null and nothing was removed.
                stateHolder.value = true
            }
            2 -> {
                val state = stateHolder as State<RoomUiState>
                val room = state.value.room
                val live = target as AppState
                // The title falls back from the room title to the owner name, and then to "Oda"
                // when the room itself is null.
                val mini = MiniRoom(
                    roomId = key,
                    title = room?.title ?: room?.ownerName ?: "Oda",
                    coverUrl = room?.coverUrl,
                )
                live.currentRoom.value = mini
                (source as AppNavigator).navigator.navigate("main")
            }
            else -> {
                // A drag beyond 220 in either direction steps by one
                val accum = (target as Ref.FloatRef).element
                val localId = key
                val broadcaster = source as AppNavigator
                val seatState = stateHolder
                when {
                    // An accum of -300 swipes with step 1 and 300 swipes with -1; a value from
                    // -220 to 220, both included, does nothing.
                    accum < -220f -> RoomPager.swipe(localId, broadcaster, seatState as MutableState<List<Long>>, 1)
                    accum > 220f -> RoomPager.swipe(localId, broadcaster, seatState as MutableState<List<Long>>, -1)
                }
            }
        }
    }
}
