package app.live

import app.room3.ApplySeatRequestJob
import app.room3.ClearRoomChatJob
import app.room3.RequestResultCoroutine
import app.room3.ResetGiftStatsLambda
import app.room3.RoomViewModel
import app.room3.ShareRoomNoticeAction
import app.room3.StopEventMode
import app.room3.StopTarzikaModeAction
import app.room3.StopVideoModeAction
import app.room3.stopPkModeCoroutine
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.InvisibleBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

// The room tools' confirmed requests that app.room.ViewModelCallback runs once its dialog is closed, each built as
// (view model, continuation) the way R8's suspend lambdas are. Nothing of the first commit tells which tool each
// stands for beyond its name and kind; they are matched with the room's jobs that have no other caller or whose
// shape fits: the startStream ones (a refusal is shown, the room read back) end a mode or clear the room's counters,
// the launched ones go through the seat application, the share, the room settings, the invites and invisibility.

/** Ends the video mode (ViewModelCallback kind 2, the stream's dialog). */
class StreamRequestTask(private val viewModel: RoomViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = StopVideoModeAction(viewModel)()
}

/** Ends the event mode (kind 4). */
class StreamCommandTask(private val viewModel: RoomViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = StopEventMode(viewModel)()
}

/** Ends the Tarzıka mode (kind 5). */
class StreamUpdateTask(private val viewModel: RoomViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = StopTarzikaModeAction(viewModel)()
}

/** Resets the room's gift stats (kind 6). */
class StreamSyncTask(private val viewModel: RoomViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ResetGiftStatsLambda(viewModel)()
}

/** Clears the room's chat (kind 7). */
class StreamApplyTask(private val viewModel: RoomViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ClearRoomChatJob(viewModel, null)()
}

/**
 * Withdraws my seat application (kind 1) through the first commit's RequestResultCoroutine, which shows the outcome;
 * the menu's 'Geri çek' goes once the withdrawal is shown.
 */
class RoomConfirmTask(private val viewModel: RoomViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RequestResultCoroutine(viewModel)()
        if (viewModel.uiState.value.message == "Başvurun geri çekildi") viewModel.uiState.update { it.copy(myApplication = false) }
    }
}

/** Ends the PK mode (kind 3, started with modeBusy set), reads the room back and clears modeBusy. */
class RoomRefreshTask(private val viewModel: RoomViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiErrors.executeRequest { stopPkModeCoroutine(viewModel) }
            .onFailure { e -> viewModel.uiState.update { it.copy(message = viewModel.actionErrorMessage(e)) } }
        viewModel.loadRoomDetail()
        viewModel.uiState.update { it.copy(modeBusy = false) }
    }
}

/** Shares the room with my followers (kind 10). */
class RoomSubmitTask(private val viewModel: RoomViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ShareRoomNoticeAction(viewModel)()
}

/** Saves the room's settings without its background (kind 13). */
class RoomSaveTask(private val viewModel: RoomViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.removeBackground()
}

/** Asks for a seat, any free one (kind 16). */
class RoomApplyTask(private val viewModel: RoomViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ApplySeatRequestJob(viewModel, null)()
}

/** Invites the users of [target] ("followers") to the room (kind 14); the answer or a refusal is shown. */
class LoadUserListTask(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val target: String, private val viewModel: RoomViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiErrors.executeRequest { viewModel.sendFollowerInvites(target) }
            .onSuccess { viewModel.uiState.update { it.copy(message = "Takipçilerine davet gönderildi") } }
            .onFailure { e -> viewModel.uiState.update { it.copy(message = viewModel.actionErrorMessage(e)) } }
    }
}

/** Goes [invisible] or visible again (kind 15): the room's state follows the server's answer; a refusal is shown. */
class ToggleInvisibleTask(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val viewModel: RoomViewModel, private val invisible: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiErrors.executeRequest { viewModel.appContainer.api.setInvisible(InvisibleBody(invisible)) }
            .onSuccess { dto -> viewModel.uiState.update { it.copy(meInvisible = (dto as com.pelvalin.app.data.net.InvisibleDto).invisible) } }
            .onFailure { e -> viewModel.uiState.update { it.copy(message = viewModel.actionErrorMessage(e)) } }
    }
}
