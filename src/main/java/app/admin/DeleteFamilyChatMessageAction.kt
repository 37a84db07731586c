/*
 * Deletes one family chat message through the admin API and writes the outcome into Compose
 * MutableState holders. A class wraps the same call so it can be run later through invoke. The
 * class keeps its states in a different order than the function takes them, and reorders them when
 * it calls.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminFamilyChatDto
import com.pelvalin.app.data.net.ApiErrors

suspend fun deleteFamilyChatMessageAction(
        appState: AppState,
        messageId: Long,
        familyChatDeleting: MutableState<Boolean>,
        familyChatDeleted: MutableState<Boolean>,
        familyChat: MutableState<AdminFamilyChatDto?>,
        familyChatError: MutableState<String?>
        ) {
        val result = ApiErrors.executeRequest {
            appState.api.adminDeleteFamilyChat(messageId)
        }
        // Both flags are reset whatever the outcome, before the chat or error is touched.
        familyChatDeleting.value = false
        familyChatDeleted.value = false
        val current = familyChat.value
        // A success with no chat loaded (current null) falls to the else branch, where
        // exceptionOrNull is null, so the error is cleared and nothing is marked hidden.
        if (result.isSuccess && current != null) {
            // The message stays in the loaded chat but is flagged hidden instead of being removed.
            familyChat.value = current.copy(
                message = current.message.copy(
                    hidden = true
                )
            )
            familyChatError.value = null
        } else {
            familyChatError.value = result.exceptionOrNull()?.let(ApiErrors::userMessage)
        }
    }

/**
 * [deleteFamilyChatMessageAction] as LaunchAction kind 0 launches it, after its confirmation: the
 * states in the order it hands them, then the continuation slot the decompiled lambda carried (unused).
 */
class DeleteFamilyChatMessageAction(
    private val appState: AppState,
    private val messageId: Long,
    private val familyChatDeleting: MutableState<Boolean>,
    private val familyChatDeleted: MutableState<Boolean>,
    private val familyChatError: MutableState<String?>,
    private val familyChat: MutableState<AdminFamilyChatDto?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) {
    /**
     * familyChat is passed before familyChatError to match the function's parameter order, which
     * differs from the constructor's.
     */
    suspend operator fun invoke() =
        deleteFamilyChatMessageAction(appState, messageId, familyChatDeleting, familyChatDeleted, familyChat, familyChatError)
}
