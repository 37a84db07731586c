/*
 * Sends a messenger status update and substitutes "online" when the given status is null.
 */
package app.chat

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MessengerDurumBody

suspend fun setMessengerStatusRequest(repository: AppState, status: String?) =
    repository.api.setMessengerDurum(MessengerDurumBody(status ?: "online"))
