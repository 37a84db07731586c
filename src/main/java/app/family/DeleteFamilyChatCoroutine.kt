package app.family

import com.pelvalin.app.data.net.FamilyChatMessageDto

/** Deletes a family chat message through the API. */
internal class DeleteFamilyChatCoroutine(
    private val viewModel: FamilyChatViewModel,
    private val message: FamilyChatMessageDto,
) {
    /**
     * Only messageId is sent; the rest of the message is unused.
     */
    suspend fun invoke() =
        viewModel.session.api.deleteFamilyChat(message.id)
}
