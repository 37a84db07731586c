/*
 * Posts an image message to the owner's conversation. The media id goes in imageUrl, and the
 * optional preview id and score pass through as given.
 */
package app.chat

import com.pelvalin.app.data.net.SendDmBody
import com.pelvalin.app.data.net.SendDmResponse

class SendMediaMessageCall(
    private val owner: DmViewModel,
    private val mediaId: String,
    private val paid: Boolean,
    private val previewMediaId: String?,
    private val imageScore: Double?,
    private val clientId: String,
) {
    suspend operator fun invoke(): SendDmResponse = owner.appContainer.api.sendMessage(
        owner.conversationId,
        SendDmBody(
            imageUrl = mediaId,
            imageBlurred = if (paid) true else null,
            imagePreviewUrl = previewMediaId,
            imageNsfwScore = imageScore,
            clientId = clientId,
        ),
    )
}
