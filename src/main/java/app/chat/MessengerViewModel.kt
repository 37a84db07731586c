/*
 * Holds the messenger screen state in a StateFlow and keeps it loaded. Creating the view model
 * starts a refresh and a state collector in viewModelScope, and callers can later reload the
 * conversations or the family chat preview.
 */
package app.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.FamilyChatPageDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MessengerViewModel(val app: AppState) : ViewModel() {
    /**
     * Helpers such as ConversationDeleter write to this flow directly with compare-and-set, while
     * the UI reads stateFlow.
     */
    val state: MutableStateFlow<ConversationsState> = MutableStateFlow(ConversationsState(true, emptyList(), null, null, 0, null, null, null))
    val stateFlow: StateFlow<ConversationsState> = state.asStateFlow()
    var job: Job? = null

    init {
        loadInitialData()
        viewModelScope.launch { chatStateCollector(this@MessengerViewModel) }
    }

    // First value is false only for failures other than "not in family" / "not found".
    suspend fun refreshFamilyChat(): Pair<Boolean, FamilyChatPageDto?> {
        val result = ApiErrors.executeRequest { luckyApiFetch(this) }
        val e = result.exceptionOrNull()
        val code: String? = if (e != null) ApiErrors.errorCode(e) else null
        val failed = result.isFailure
        // A missing family is not treated as an error: code HTTP_404 gives (true, null), while any
        // other failing code gives (false, null).
        val ok = if (failed && code != "NOT_IN_FAMILY" && code != "NOT_FOUND" && code != "HTTP_404") false else true
        val data = if (!failed) result.getOrNull() else null
        return Pair(ok, data)
    }

    /** Reloads the conversations and the sections beside them (ChatRefreshJob). */
    suspend fun loadConversations() = coroutineScope { ChatRefreshJob(this@MessengerViewModel)(this) }

    /** Loads the family chat preview again. */
    suspend fun loadFamilyPreview() = familyChatPageLoader(this)

    /**
     * Unlike loadConversations, this launches the refresh and returns at once without waiting for
     * it.
     */
    fun loadInitialData() {
        viewModelScope.launch { ChatRefreshJob(this@MessengerViewModel)(this) }
    }
}
