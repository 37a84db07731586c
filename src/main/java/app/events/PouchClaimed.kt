/*
 * Wraps a pouch-claimed payload as a RoomEvent2; EventMapper produces it for index 21.
 */
package app.events

import com.pelvalin.app.data.net.PouchClaimedEvent

data class PouchClaimed(val event: PouchClaimedEvent) : RoomEvent2
