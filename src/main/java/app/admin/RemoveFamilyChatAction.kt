/*
 * Suspending action that asks the API to remove the family chat with chatId, always sending the
 * same fixed reason text.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminReasonBody

class RemoveFamilyChatAction(
    private val appState: AppState,
    private val chatId: Long
) : suspend () -> Any? {
  override suspend fun invoke(): Any? {
    return this.appState.api.adminRemoveFamilyChat(
        this.chatId,
        AdminReasonBody("Şikâyet: aile sohbeti")
    )
  }
}
