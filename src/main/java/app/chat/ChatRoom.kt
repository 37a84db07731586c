package app.chat

import androidx.navigation.NavHostController

/**
 * A room the user is in, as ActionCollector's kind 2 sees it: on each event the room is left on purpose
 * unless the dialog it shows is one of its own [RoomDialogs].
 */
interface ChatRoom {
    val dialogs: RoomDialogState

    fun intentionalLeave(intentional: Boolean)

    companion object {
        /** Opens [route] on [navigator], as the screens' shortcut buttons do. */
        fun open(navigator: NavHostController, route: String) {
            navigator.navigate(route)
        }
    }
}

/** The dialog a room shows now, or null. */
fun interface RoomDialogState {
    fun current(): Any?
}

/** A dialog of the room itself, which keeps the user in the room. */
interface RoomDialogs
