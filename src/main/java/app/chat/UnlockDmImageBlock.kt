/*
 * Requests an image unlock for the given direct message and returns the API call's result
 * unchanged.
 */
package app.chat

import com.pelvalin.app.data.net.DmMessage

class UnlockDmImageBlock(
    private val viewModel: DmViewModel,
    private val message: DmMessage,
) {
    suspend operator fun invoke() = viewModel.appContainer.api.unlockDmImage(message.id)
}
