/*
 * Fetches a room snapshot for the trimmed input on the view model's scope and waits for it. It
 * then clears the loading flag and routes the outcome to one callback or state.
 */
package app.room

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.room3.FetchRoomSnapshotAction
import app.room3.RoomViewModel
import app.room3.VideoAddError
import kotlinx.coroutines.async

suspend fun loadRoom(
    viewModel: RoomViewModel,
    onMissing: () -> Unit,
    inputState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    successState: MutableState<String>,
    failureState: MutableState<String>,
) {
    val query = inputState.value.trim()
    val result: VideoAddError? =
        viewModel.viewModelScope.async(
            block = FetchRoomSnapshotAction(query = query, loadRoomSnapshot = viewModel),
        ).await()
    // This line runs only if await returns, so a fetch that throws or is cancelled leaves
    // loadingState unchanged.
    loadingState.value = false

    // A null result goes to onMissing, and neither message state is written.
    if (result == null) {
        onMissing()
    } else {
        val trimmedMessage = result.message
        if (INVALID_VIDEO_ERROR_CODES.contains(result.code)) {
            successState.value = trimmedMessage
        } else {
            failureState.value = trimmedMessage
        }
    }
}
