/*
 * Wraps a PacketDroppedEvent payload as a RoomEvent2 with data-class equality.
 */
package app.events

import com.pelvalin.app.data.net.PacketDroppedEvent

data class PacketDropped(val event: PacketDroppedEvent) : RoomEvent2
