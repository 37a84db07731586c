/*
 * Turns query text into user and room searches and publishes each step as SearchState. Every
 * performSearch call cancels the previous job, so only the latest query can write results. ID-like
 * input is reduced to digits, and short non-numeric input is rejected before any request.
 */
package app.room.search

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Optional "id" prefix followed by digits, e.g. "ID: 123 456"
val idPattern = Regex("^(id)?[\\s:#]*[0-9][0-9 .]*$", RegexOption.IGNORE_CASE)

class SearchViewModel(private val app: AppState) : ViewModel() {
    private val _state = MutableStateFlow(SearchState("", false, emptyList(), emptyList(), false, null, false))
    val state: StateFlow<SearchState> = _state.asStateFlow()
    private var searchJob: Job? = null

    fun onQuery(q: String) {
        _state.update { it.copy(query = q) }
        performSearch(350, q)
    }

    fun performSearch(delayMs: Long, q: String) {
        searchJob?.cancel()
        val trimmed = q.trim()
        // For example, "ID: 123 456" matches and becomes "123456", and "1.5" becomes "15". A plain
        // "id" has no digit, so it stays as typed.
        val normalized = if (trimmed.matches(idPattern)) trimmed.filter { it.isDigit() } else trimmed
        if (normalized.isEmpty()) {
            _state.update { it.copy(loading = false, results = emptyList(), rooms = emptyList(), searched = false, tooShort = false) }
            return
        }
        val isMostlyDigits = normalized.all { it.isDigit() }
        // A lone digit still searches, but a single letter such as "a" sets tooShort. At this
        // point normalized is non-empty, so all() is never vacuously true.
        if (!isMostlyDigits && normalized.length < 2) {
            _state.update { it.copy(loading = false, results = emptyList(), rooms = emptyList(), searched = false, tooShort = true) }
            return
        }
        _state.update { it.copy(tooShort = false) }
        searchJob =
            viewModelScope.launch {
                // loading turns on only after the debounce, so the bar does not flash while
                // typing. A cancel during delay ends the job before any state change.
                if (delayMs > 0) delay(delayMs)
                _state.update { it.copy(loading = true) }
                val result = ApiErrors.executeRequest { app.api.searchUsers(normalized, 30) }
                // On failure both lists are emptied and error holds ApiErrors.userMessage. On
                // success, error goes back to null. searched is set in both cases.
                _state.update {
                    it.copy(
                        loading = false,
                        results = result.getOrNull()?.items ?: emptyList(),
                        rooms = result.getOrNull()?.rooms ?: emptyList(),
                        searched = true,
                        error = result.exceptionOrNull()?.let { e -> ApiErrors.userMessage(e) },
                    )
                }
            }
    }
}
