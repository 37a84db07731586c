package app.room

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.currentComposer
import app.room3.KeseYagmuru

/**
 * The pouch rain over the room (RoomComposables' `RoomItemPanel`), under the name and arguments its caller gives it:
 * the first commit's [RoomPanelItem] kind 20 draws it from [state] on [clock] (the local elapsed clock), a tapped
 * pouch going to [onAl] with its index.
 */
@Composable
fun BoxWithConstraintsScope.RoomPanelItem(state: KeseYagmuru, clock: MutableLongState, onAl: (Int) -> Unit) =
    RoomPanelItem(state, clock, onAl, 20)(this, currentComposer, 0)
