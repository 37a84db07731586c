/*
 * Wraps a pouch-rain payload unchanged as a RoomEvent2; EventMapper produces it for index 20.
 */
package app.events

import com.pelvalin.app.data.net.PouchRainEvent

data class PouchRain(val event: PouchRainEvent) : RoomEvent2
