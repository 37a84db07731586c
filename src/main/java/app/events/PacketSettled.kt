/*
 * Wraps a PacketSettledEvent payload unchanged as a RoomEvent2 value.
 */
package app.events

import com.pelvalin.app.data.net.PacketSettledEvent

data class PacketSettled(val event: PacketSettledEvent) : RoomEvent2
