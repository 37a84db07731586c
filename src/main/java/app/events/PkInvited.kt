/*
 * Wraps an incoming PK invite payload; EventMapper produces it for index 8.
 */
package app.events

import com.pelvalin.app.data.net.PkInviteEvent

data class PkInvited(val event: PkInviteEvent) : RoomEvent2
