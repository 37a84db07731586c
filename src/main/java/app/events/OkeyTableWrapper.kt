/*
 * Wraps one OkeyTableEvent as a RoomEvent, so room socket listeners receive it.
 */
package app.events

import com.pelvalin.app.data.net.OkeyTableEvent

data class OkeyTableWrapper(val event: OkeyTableEvent) : RoomEvent
