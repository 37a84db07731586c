/*
 * Wraps a RoomDiceEvent as an AvatarUiState whose text form is Dice(event=...).
 */
package app.events

import com.pelvalin.app.data.net.RoomDiceEvent

data class DiceItem(val event: RoomDiceEvent) : AvatarUiState {
    override fun toString(): String = "Dice(event=$event)"
}
