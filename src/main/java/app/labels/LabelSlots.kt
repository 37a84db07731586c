package app.labels

import app.room.TextButtonContent

/** StateContent kind 20's button label. */
object LabelSlots {
    @JvmField
    val button: Any = TextButtonContent.DISMISS
}
