package app.overlay

/** A track request kept in one of the room content's state cells (app.room3.RoomContent.toRoute); nothing reads a member of it. */
interface TrackRequest
