@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.room3

import kotlinx.coroutines.CoroutineScope as TaskScope
import androidx.compose.ui.unit.Density as Metrics
import androidx.compose.ui.focus.FocusManager as FocusHandle
import app.crypto.Action
import app.net.Callback
import app.func.ContentBlock
import android.os.Handler
import app.lyrics.LrcViewModel
import app.overlay.TrackRequest
import app.result.ResultLauncher
import app.seat.SeatSink
import androidx.compose.material3.SheetState as SheetController
import androidx.compose.runtime.MutableLongState as ClockState
import app.state.ComposeState
import androidx.compose.runtime.MutableIntState as IntCounter
import androidx.compose.foundation.lazy.LazyListState as ListCache
import app.state.StateCell
import android.view.View as HostView
import com.pelvalin.app.AppState

// Holds the room's states and callbacks, and reads track requests out of state cells.
class RoomContent(
    val roomState: StateCell,
    val roomId: Long,
    val seatSink: SeatSink,
    val seatEnabled: Boolean,
    val roomViewData: StateCell,
    val sideSheet: StateCell,
    val gift: StateCell,
    val settings: StateCell,
    val floatingWindow: StateCell,
    val pip: PipController,
    val dislikeEnabled: Boolean,
    val overlayStack: StateCell,
    val appState: AppState,
    val canvasVisible: Boolean,
    val shell: StateCell,
    val navigationEnabled: Boolean,
    val metrics: Metrics,
    val eventHandler: Handler,
    val routeData: StateCell,
    val onSelect: Callback,
    val onSync: Action,
    val trackState: StateCell,
    val onPaywall: Action,
    val selectorState: StateCell,
    val sheetController: SheetController,
    val tab: StateCell,
    val liveEvents: StateCell,
    val listCache: ListCache,
    val playback: StateCell,
    val scopeState: ComposeState,
    val toggles: BooleanArray,
    val interactionMode: IntCounter,
    val anchorState: StateCell,
    val downloadMenuState: StateCell,
    val menuState: StateCell,
    val dialogState: StateCell,
    val scope: TaskScope,
    val messageState: StateCell,
    val inputState: StateCell,
    val keyboardState: StateCell,
    val emojiState: StateCell,
    val giftPanelState: StateCell,
    val profileState: StateCell,
    val userListState: StateCell,
    val seatListState: StateCell,
    val micState: StateCell,
    val speakerState: StateCell,
    val volumeState: StateCell,
    val clockState: ClockState,
    val timerState: StateCell,
    val countdownState: StateCell,
    val shareState: StateCell,
    val pageIndex: IntCounter,
    val backgroundScope: TaskScope,
    val reportState: StateCell,
    val kickState: StateCell,
    val onDismiss: Callback,
    val muteState: StateCell,
    val lockState: StateCell,
    val themeState: StateCell,
    val backgroundState: StateCell,
    val lrcViewModel: LrcViewModel,
    val selectedSeat: IntCounter,
    val lyricsState: StateCell,
    val queueState: StateCell,
    val playlistState: StateCell,
    val queueIndex: IntCounter,
    val searchState: StateCell,
    val resultState: StateCell,
    val loadingState: StateCell,
    val errorState: StateCell,
    val globalAdapter: RoomPagerAdapter,
    val pagerState: StateCell,
    val headerState: StateCell,
    val footerState: StateCell,
    val resultLauncher: ResultLauncher,
    val hostView: HostView,
    val focusHandle: FocusHandle,
    val downloadState: StateCell
) : ContentBlock {
    // These readers use only their argument, so they need no RoomContent instance. @JvmStatic lets
    // Java call them as static methods on RoomContent itself.
    companion object {
        // Reads the track request held by the given state cell.
        @JvmStatic
        fun toRoute(state: StateCell): TrackRequest? {
            // The cast is to a nullable type, so a cell holding null yields null. A non-null value
            // of any other type throws ClassCastException rather than returning null; "as?" would
            // be the form that returns null on a mismatch.
            return state.value as TrackRequest?
        }

        // Reads the track request held by the given state cell.
        @JvmStatic
        fun toRouteCopy(state: StateCell): TrackRequest? {
            // This body matches toRoute exactly, with the same null result and the same
            // ClassCastException on a wrong type. It reads the cell's current value and does not
            // create a new TrackRequest.
            return state.value as TrackRequest?
        }
    }
}

/** The room content's picture-in-picture holder (RoomContent.pip); nothing calls a member of it. */
interface PipController

/** The adapter of the room content's pages (RoomContent.globalAdapter); nothing calls a member of it. */
interface RoomPagerAdapter
