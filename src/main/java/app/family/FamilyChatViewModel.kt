/*
 * Keeps the family chat state in a MutableStateFlow, exposed read-only as uiState, and starts a
 * sync and two settings collectors on creation. Incoming pages are merged through applyMessages by
 * message key and sorted. markLatestRead sends a read only for an id newer than lastReadId.
 */
package app.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.ScreenHost
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.FamilyChatMessageDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FamilyChatViewModel(
    val session: AppState,
) : ViewModel() {
    /**
     * The arguments are positional, so they follow FamilyChatState's constructor order. The
     * profile id is read once, here at construction.
     */
    val state = MutableStateFlow(
        FamilyChatState(
            true,
            null,
            emptyList(),
            null,
            session.profileStateFlow.value?.id,
            false,
            null,
            null,
            null,
            null,
        ),
    )
    val uiState: StateFlow<FamilyChatState> = state.asStateFlow()

    var lastReadId: Long = 0
    private var pendingJob: Job? = null

    init {
        loadLatest()
        viewModelScope.launch { NotificationSettingsLoader(this@FamilyChatViewModel)() }
        viewModelScope.launch { SettingsFlowCollector(this@FamilyChatViewModel)() }
    }

    fun loadLatest() {
        viewModelScope.launch { syncFamilyChat() }
    }

    fun loadOlder() {
        // Clearing nextBeforeId before launching makes a repeated call return early until a new
        // cursor is stored. This keeps the same page from being requested twice.
        val before = state.value.nextBeforeId ?: return
        state.update { it.copy(nextBeforeId = null) }
        viewModelScope.launch { FamilyChatPageLoader(this@FamilyChatViewModel, before)() }
    }

    fun applyMessages(messages: List<FamilyChatMessageDto>) {
        state.update { current ->
            val merged = mergeMessages(current.items, messages)
            current.copy(items = merged)
        }
    }

    fun markLatestRead() {
        if (!session.loading.value) return
        val latest = state.value.items.maxOfOrNull { it.id } ?: return
        // If nothing is newer than lastReadId, no read is sent, and gifts sync only when
        // comboCount is positive. For example, with lastReadId 40 and latest 40, the method
        // returns here.
        if (latest <= 0 || latest <= lastReadId) {
            if (session.comboCount.value > 0) {
                session.syncGifts()
            }
            return
        }
        // Cancelling the previous job leaves only the read for the newest id running.
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch { familyChatReadCoroutine(latest) }
    }

    companion object {
        fun mergeMessages(
            current: List<FamilyChatMessageDto>,
            incoming: List<FamilyChatMessageDto>,
        ): List<FamilyChatMessageDto> {
            val map = LinkedHashMap<String, FamilyChatMessageDto>()
            (current + incoming).forEach { message ->
                val key = ScreenHost.messageKey(message)
                val existing = map[key]
                // A later duplicate only replaces the stored one when it carries a server id.
                if (existing == null || message.id > 0L) {
                    map[key] = message
                }
            }
            // Messages are ordered by id, then by createdAt. Pairs that are equal on both keep
            // their first-seen order, because the sort is stable.
            return map.values.sortedWith(compareBy({ it.id }, { it.createdAt }))
        }
    }
}
