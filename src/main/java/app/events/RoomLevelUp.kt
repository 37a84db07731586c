/*
 * Wraps a room level-up payload unchanged as a RoomEvent2 with data-class equality.
 */
package app.events

import com.pelvalin.app.data.net.RoomLevelUpEvent

data class RoomLevelUp(val event: RoomLevelUpEvent) : RoomEvent2
