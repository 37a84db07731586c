package app.family

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.LuckyApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** One family's page: the family, its join requests and its message board, in FamilyState. */
class FamilyMessageViewModel(val app: AppState, val familyId: Long) : ViewModel() {
    val api: LuckyApi get() = app.api
    val state = MutableStateFlow(FamilyState(null, emptyList(), false, false, null, null, null, false))

    init {
        viewModelScope.launch { refreshFamily() }
    }

    suspend fun refreshFamily() = loadFamily(this)

    /** First page of the message board; older pages come through FamilyMessagesUpdate. */
    suspend fun fetchMessages() {
        val result = ApiErrors.executeRequest { FamilyMessagesFetcher(this)() }
        val page = result.getOrNull()
        state.update {
            if (page != null) it.copy(messages = page.items, messagesNext = page.nextBeforeId)
            else it.copy(message = result.exceptionOrNull()?.let(ApiErrors::userMessage))
        }
    }
}
