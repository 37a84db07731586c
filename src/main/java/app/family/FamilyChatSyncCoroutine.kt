package app.family

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

private suspend fun FamilyChatViewModel.syncFamilyChat() {
    // Uses the cached id; otherwise fetches and stores the profile. Stays null if that request
    // fails.
    val meId = state.value.myId
        ?: ApiErrors.executeRequest { repository.client.me() }.getOrNull()?.let {
            repository.setProfile(it)
            it.id
        }

    ApiErrors.executeRequest { repository.client.familyMessages() }
        .onSuccess { page ->
            state.update { it.copy(info = page.family ?: it.info, myId = meId, notInFamily = false, message = null) }
            state.update {
                val fetchedIds = page.items.asSequence().map { m -> m.messageId }.toSet()
                // Null for an empty page, which makes every cached message with a positive id
                // count as stale.
                val responseOldestId = page.items.minOfOrNull { it.messageId }
                // Drop cached messages in the fetched range that the server no longer returns.
                val withoutFetchedStale = it.items.filterNot { existing ->
                    existing.messageId > 0L &&
                        (responseOldestId == null || existing.messageId >= responseOldestId) &&
                        existing.messageId !in fetchedIds
                }
                // If older cached messages survive, the existing nextBeforeId is kept so paging
                // resumes below them.
                val hasCachedHistory = responseOldestId != null && withoutFetchedStale.any { m ->
                    m.messageId in 1L until responseOldestId
                }
                it.copy(
                    items = mergeMessages(withoutFetchedStale, page.items),
                    nextBeforeId = if (hasCachedHistory) it.nextBeforeId else page.nextBeforeId,
                )
            }
            markLatestRead()
        }
        .onFailure { e ->
            state.update {
                it.copy(
                    myId = meId,
                    notInFamily = ApiErrors.errorCode(e) == "NOT_IN_FAMILY",
                    message = ApiErrors.userMessage(e),
                )
            }
        }
}
