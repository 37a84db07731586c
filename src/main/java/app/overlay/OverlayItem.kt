package app.overlay

/**
 * One item shown over the room (the room's `RoomContent` overload draws it, `ConfirmRenderer` redraws it). Only that
 * restart lambda names it, and it reads nothing of it: the item is its text.
 */
class OverlayItem(val text: String)
