package app.seat

/** Where the room content hands its seat changes (app.room3.RoomContent's seatSink); nothing calls a member of it. */
interface SeatSink
