/*
 * Refreshes the family chat from the server's newest page and merges it into the cached messages
 * in state. It first resolves the user's id, from state or by fetching and storing the profile. On
 * success it reconciles messages and marks the latest one read. On failure it records the error
 * message and whether the user is outside a family.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal suspend fun FamilyChatViewModel.syncFamilyChat() {
    val meId = state.value.myId
        ?: ApiErrors.executeRequest { session.api.me() }.getOrNull()?.let {
            session.setProfile(it)
            it.id
        }

    ApiErrors.executeRequest { session.api.familyChat(null, null) }
        .onSuccess { page ->
            state.update { it.copy(info = page.family ?: it.info, myId = meId, notInFamily = false, message = null) }
            state.update {
                val fetchedIds = page.items.asSequence().map { m -> m.id }.toSet()
                val responseOldestId = page.items.minOfOrNull { it.id }
                // Drop cached messages in the fetched range that the server no longer returns.
                val withoutFetchedStale = it.items.filterNot { existing ->
                    existing.id > 0L &&
                        (responseOldestId == null || existing.id >= responseOldestId) &&
                        existing.id !in fetchedIds
                }
                // Cached positive ids below the page's oldest id mean earlier history is already
                // loaded, so the current cursor is kept. For example, a page holding ids 50 to 60
                // with id 40 cached keeps nextBeforeId. Without such a message, the page's cursor
                // is used.
                val hasCachedHistory = responseOldestId != null && withoutFetchedStale.any { m ->
                    m.id in 1L until responseOldestId
                }
                it.copy(
                    items = FamilyChatViewModel.mergeMessages(withoutFetchedStale, page.items),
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
