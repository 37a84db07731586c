/*
 * Bundles the room screen's Compose state cells, coroutine scopes, handler, view, focus manager,
 * result launcher and callbacks into one ContentBlock whose constructor only stores them, so every
 * holder of a RoomContent shares the same cells and reads or writes them in place. Most cells are
 * typed MutableState<Any?>, so their contents carry no compile-time type and readers must cast, as
 * the companion helpers do for track requests. The file-level opt-in covers every declaration
 * here, so no member needs its own annotation.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.room3

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.focus.FocusManager
import app.crypto.Action
import app.net.Callback
import app.func.ContentBlock
import android.os.Handler
import app.lyrics.LrcViewModel
import app.overlay.TrackRequest
import androidx.activity.result.ActivityResultLauncher
import app.seat.SeatSink
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import android.view.View
import com.pelvalin.app.AppState

// Holds the room's states and callbacks, and reads track requests out of state cells.
class RoomContent(
    val roomState: MutableState<Any?>,
    val roomId: Long,
    val seatSink: SeatSink,
    val seatEnabled: Boolean,
    val roomViewData: MutableState<Any?>,
    val sideSheet: MutableState<Any?>,
    val gift: MutableState<Any?>,
    val settings: MutableState<Any?>,
    val floatingWindow: MutableState<Any?>,
    val pip: PipController,
    val dislikeEnabled: Boolean,
    val overlayStack: MutableState<Any?>,
    val appState: AppState,
    val canvasVisible: Boolean,
    val shell: MutableState<Any?>,
    val navigationEnabled: Boolean,
    val metrics: Density,
    val eventHandler: Handler,
    val routeData: MutableState<Any?>,
    val onSelect: Callback,
    val onSync: Action,
    val trackState: MutableState<Any?>,
    val onPaywall: Action,
    val selectorState: MutableState<Any?>,
    val sheetController: SheetState,
    val tab: MutableState<Any?>,
    val liveEvents: MutableState<Any?>,
    val listCache: LazyListState,
    val playback: MutableState<Any?>,
    val scopeState: State<Any?>,
    val toggles: BooleanArray,
    val interactionMode: MutableIntState,
    val anchorState: MutableState<Any?>,
    val downloadMenuState: MutableState<Any?>,
    val menuState: MutableState<Any?>,
    val dialogState: MutableState<Any?>,
    val scope: CoroutineScope,
    val messageState: MutableState<Any?>,
    val inputState: MutableState<Any?>,
    val keyboardState: MutableState<Any?>,
    val emojiState: MutableState<Any?>,
    val giftPanelState: MutableState<Any?>,
    val profileState: MutableState<Any?>,
    val userListState: MutableState<Any?>,
    val seatListState: MutableState<Any?>,
    val micState: MutableState<Any?>,
    val speakerState: MutableState<Any?>,
    val volumeState: MutableState<Any?>,
    val clockState: MutableLongState,
    val timerState: MutableState<Any?>,
    val countdownState: MutableState<Any?>,
    val shareState: MutableState<Any?>,
    val pageIndex: MutableIntState,
    val backgroundScope: CoroutineScope,
    val reportState: MutableState<Any?>,
    val kickState: MutableState<Any?>,
    val onDismiss: Callback,
    val muteState: MutableState<Any?>,
    val lockState: MutableState<Any?>,
    val themeState: MutableState<Any?>,
    val backgroundState: MutableState<Any?>,
    val lrcViewModel: LrcViewModel,
    val selectedSeat: MutableIntState,
    val lyricsState: MutableState<Any?>,
    val queueState: MutableState<Any?>,
    val playlistState: MutableState<Any?>,
    val queueIndex: MutableIntState,
    val searchState: MutableState<Any?>,
    val resultState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val globalAdapter: RoomPagerAdapter,
    val pagerState: MutableState<Any?>,
    val headerState: MutableState<Any?>,
    val footerState: MutableState<Any?>,
    val resultLauncher: ActivityResultLauncher<String>,
    val hostView: View,
    val focusHandle: FocusManager,
    val downloadState: MutableState<Any?>
) : ContentBlock {
    // Both helpers take the cell as an argument instead of reading an instance field, so they work
    // on any MutableState<Any?>. With @JvmStatic, Java callers can call them as
    // RoomContent.toRoute(...) rather than through Companion.
    companion object {
        // Reads the track request held by the given state cell.
        @JvmStatic
        fun toRoute(state: MutableState<Any?>): TrackRequest? {
            // The nullable cast returns null when the cell holds null and returns a held
            // TrackRequest unchanged. A value of any other type throws ClassCastException instead
            // of giving null, as `as?` would. A read of value during composition is recorded by
            // Compose, so later writes to the cell trigger recomposition of the reader.
            return state.value as TrackRequest?
        }

        // Reads the track request held by the given state cell.
        @JvmStatic
        fun toRouteCopy(state: MutableState<Any?>): TrackRequest? {
            // The body matches toRoute exactly, so both return the same result for the same cell.
            // An edit to one does not carry over to the other.
            return state.value as TrackRequest?
        }
    }
}

/** The room content's picture-in-picture holder (RoomContent.pip); nothing calls a member of it. */
interface PipController

/** The adapter of the room content's pages (RoomContent.globalAdapter); nothing calls a member of it. */
interface RoomPagerAdapter
