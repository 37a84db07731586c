/*
 * Wraps a PacketGrabbedEvent payload as a RoomEvent2 with value-based equality.
 */
package app.events

import com.pelvalin.app.data.net.PacketGrabbedEvent

data class PacketGrabbed(val event: PacketGrabbedEvent) : RoomEvent2
