/*
 * Seven static setters that each write the given visibility into the Boolean state they are
 * handed, so showing or hiding a room dialog takes one call; @JvmStatic lets Java callers reach
 * them without the object instance.
 */
package app.live

import androidx.compose.runtime.MutableState

/** The room's dialog flags as app.room.ViewModelCallback opens and closes them: each sets its dialog's state. */
object RoomDialogStates {
    /**
     * All seven bodies are the same, so the dialog that changes is the one whose state is passed
     * in, not the one in the method's name.
     */
    @JvmStatic fun setStreamDialogVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }
    @JvmStatic fun setGiftLeadersDialogVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }
    @JvmStatic fun setPanelDialogVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }
    @JvmStatic fun setSeatLayoutDialogVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }
    @JvmStatic fun setRefreshDialogVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }
    @JvmStatic fun setRoomVideoDialogVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }
    @JvmStatic fun setConnectorDialogVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }
}
