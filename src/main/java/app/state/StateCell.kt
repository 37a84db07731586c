package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// The room content's captured Compose states (app.room3.RoomContent): a cell it reads with .value, and a read-only one.
typealias StateCell = MutableState<Any?>
typealias ComposeState = State<Any?>
