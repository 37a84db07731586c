package app.func

/** A block of a screen's content that holds its states and callbacks (app.room3.RoomContent); it has no members of its own. */
interface ContentBlock
