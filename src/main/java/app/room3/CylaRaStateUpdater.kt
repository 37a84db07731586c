/*
 * Only for a "tarznoka" room whose model kind is "audio_room", sets permissionState to true and
 * isVideoRoom to the imported enabled value; otherwise nothing changes.
 */
package app.room3

import androidx.compose.runtime.MutableState
import app.login.enabled

internal fun cylaRaStateUpdater(roomState: MutableState<RoomUiState>, permissionState: MutableState<Boolean>, isVideoRoom: MutableState<Boolean>) {
    if (roomState.value.roomType == "tarznoka") {
        val model = roomState.value.room
        if (model?.kind == "audio_room") {
            permissionState.value = true
            isVideoRoom.value = enabled
        }
    }
}
