/*
 * Wraps a PacketExpiredEvent payload unchanged so it can travel as a RoomEvent2.
 */
package app.events

import com.pelvalin.app.data.net.PacketExpiredEvent

data class PacketExpired(val event: PacketExpiredEvent) : RoomEvent2
