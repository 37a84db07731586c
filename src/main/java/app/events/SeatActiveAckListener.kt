package app.events

import io.socket.client.Ack

/** The ack of a "seat.active" emit: the server's answer carries nothing the room needs, so it is dropped. */
class SeatActiveAckListener : Ack {
    override fun call(vararg args: Any?) = Unit
}
