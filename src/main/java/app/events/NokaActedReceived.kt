/*
 * Wraps one NokaActedEvent as a RoomEvent, so room socket listeners receive it.
 */
package app.events

import com.pelvalin.app.data.net.NokaActedEvent

data class NokaActedReceived(val act: NokaActedEvent) : RoomEvent
