package app.account

import app.room.TextButtonContent

/** The account form's state as StateContent kind 1 reads it: [visible] is true while the password shows. */
data class AccountFormState(val visible: Boolean = false)

/** StateContent kinds 2 and 4's button labels. */
object AccountSlots {
    @JvmField
    val button: Any = TextButtonContent.DISMISS
    @JvmField
    val secondButton: Any = TextButtonContent.CANCEL
}
