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
}
