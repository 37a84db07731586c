/*
 * Wraps a rocket-announced payload as a RoomEvent2; EventMapper produces it for index 19.
 */
package app.events

import com.pelvalin.app.data.net.RocketAnnouncedEvent

data class RocketAnnounced(val event: RocketAnnouncedEvent) : RoomEvent2
