package app.ui

import com.pelvalin.app.data.net.FamilyChatMessageDto

/** Helpers of the family chat list. */
object ScreenHost {
    /**
     * One key per message: a local copy and the server copy of the same send share their
     * clientId; a message without clientId is keyed by its id.
     */
    fun messageKey(message: FamilyChatMessageDto): String =
        if (message.clientId.isNotEmpty()) "c:" + message.clientId else "m:" + message.id

    /**
     * ActionReference2 kinds 22 and 23: closes the host's sheet. ScreenHost keeps no sheet of its
     * own (nothing builds those two kinds), so there is nothing open to close.
     */
    fun dismiss() = Unit
}
