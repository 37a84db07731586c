/*
 * Wraps one OkeyAnnouncedEvent as a RoomEvent for the room socket's event stream.
 */
package app.events

import com.pelvalin.app.ui.room.okey.OkeyAnnouncedEvent

data class OkeyAnnouncedWrapper(val event: OkeyAnnouncedEvent) : RoomEvent
