package app.chat

import app.protocol.ProtoInputDecoder

/**
 * limit = 1 fetches only a single family-chat entry.
 */
suspend fun luckyApiFetch(owner: MessengerViewModel) =
    ProtoInputDecoder.fetchFamilyChat(owner.app.api, limit = 1)
