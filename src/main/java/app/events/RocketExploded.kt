/*
 * Wraps a rocket-exploded payload as a RoomEvent2; EventMapper produces it for index 18.
 */
package app.events

import com.pelvalin.app.data.net.RocketExplodedEvent

data class RocketExploded(val event: RocketExplodedEvent) : RoomEvent2
