/*
 * Records which PK battle's invite closed, plus a free-form kind string, as a RoomEvent2.
 */
package app.events

data class PkInviteClosed(val battleId: Long, val kind: String) : RoomEvent2
