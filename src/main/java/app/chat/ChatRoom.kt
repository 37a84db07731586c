package app.chat

/**
 * A room the user is in, as ActionCollector's kind 2 sees it: on each event the room is left on purpose
 * unless the dialog it shows is one of its own [RoomDialogs].
 */
interface ChatRoom {
    val dialogs: RoomDialogState

    fun intentionalLeave(intentional: Boolean)
}

/** The dialog a room shows now, or null. */
fun interface RoomDialogState {
    fun current(): Any?
}

/** A dialog of the room itself, which keeps the user in the room. */
interface RoomDialogs
