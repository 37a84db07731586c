package app.family

import com.pelvalin.app.data.net.FamilyChatPageDto

/** Suspend block that fetches a family chat page. */
internal class ChatPageLoadContinuation(
    private val repository: FamilyChatViewModel,
    private val userId: Long,
) {
    /**
     * Failures propagate to the caller. FamilyChatPageLoader wraps this in
     * ApiErrors.executeRequest.
     */
    suspend operator fun invoke(): FamilyChatPageDto =
        repository.session.api.familyChat(userId, null)
}
