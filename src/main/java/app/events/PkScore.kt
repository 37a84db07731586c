/*
 * Wraps a PK score payload unchanged as a RoomEvent2; EventMapper builds it for index 5.
 */
package app.events

import com.pelvalin.app.data.net.PkScoreEvent

data class PkScore(val event: PkScoreEvent) : RoomEvent2
