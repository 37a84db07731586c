package app.admin

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.nav.AppNavigator
import com.pelvalin.app.data.net.AdminUserDetail
import app.room3.RoomTarget
import app.room3.RoomUiState
import kotlinx.coroutines.launch

/** Holds two callbacks: kind 0 applies a sanction to a user, kind 1 opens a user from a room. */
class AdminCallbacks : (Any?, Any?, Any?) -> Unit {
  /**
   * Set only by the constructor: 0 takes the sanction branch, any other value the room branch.
   */
  private val kind: Int
  private val owner: Any
  private val payload: Any
  private val state: MutableState<*>

  constructor(viewModel: AdminViewModel, detail: AdminUserDetail, state: MutableState<*>) {
    kind = 0
    owner = viewModel
    payload = detail
    this.state = state
  }

  constructor(navigator: AppNavigator, state: MutableState<RoomUiState>, target: MutableState<RoomTarget?>) {
    kind = 1
    owner = navigator
    this.state = state
    payload = target
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    when (kind) {
      0 -> {
        // Arguments arrive untyped; these casts throw if a caller passes other types.
        val tur = p1 as String
        val adjustment = p2 as Int
        val sebep = p3 as String
        val detail = payload as AdminUserDetail
        val callback = StateUpdateCallback(6, state)
        val viewModel = owner as AdminViewModel
        val uiState = viewModel.uiState
        // Ignore the request while another action is still running.
        if (!uiState.value.busy) {
          // Setting busy before launch makes the check above drop repeat calls until busy is
          // cleared; any earlier message is cleared too.
          var current: AdminState
          do {
            current = uiState.value
          } while (
            !uiState.compareAndSet(
              current,
              current.copy(message = null, busy = true)
            )
          )
          viewModel.viewModelScope.launch {
            LevelAdjustJob(callback, viewModel, detail.id, tur, adjustment, sebep)
          }
        }
      }
      else -> {
        // A null id does nothing; another user's id sets the room target, while the own id opens
        // the user through the navigator.
        val roomId = p1 as Long?
        val name = p2 as String
        val avatar = p3 as String?
        if (roomId != null && roomId != (state.value as RoomUiState).myId) {
          (payload as MutableState<RoomTarget?>).value = RoomTarget(roomId, name, avatar, null)
        } else if (roomId != null) {
          (owner as AppNavigator).openUser(roomId)
        }
      }
    }
  }
}

/** A state reset handed on as a callback, by [kind]: 4 empties a text, 6 closes a dialog (false). */
class StateUpdateCallback(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    val target = state as MutableState<Any?>
    when (kind) {
      4 -> target.value = ""
      else -> target.value = false
    }
  }
}
