package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.LeaderboardItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What the leaderboard screen shows: tab [type] (0 wealth, 1 popularity, 2 rooms) and [period] (hour, day, week, month). */
data class LeaderboardState(
    val type: Int = 0,
    val period: Int = 2,
    val loading: Boolean = true,
    val items: List<LeaderboardItem> = emptyList(),
    val myRank: Int? = null,
    val error: String? = null,
)

/**
 * The leaderboard screen's view model: loads the user ranking for the selected tab and period.
 * The rooms tab draws its own list, so selecting it loads nothing here.
 */
class DisconnectedSignal(private val appState: AppState) : ViewModel() {
    private val mutableState = MutableStateFlow(LeaderboardState())
    val state = mutableState.asStateFlow()
    private var loadJob: Job? = null

    init {
        load()
    }

    fun selectType(type: Int) {
        mutableState.update { it.copy(type = type) }
        if (type != 2) load()
    }

    fun selectPeriod(period: Int) {
        mutableState.update { it.copy(period = period) }
        load()
    }

    private fun load() {
        val current = mutableState.updateAndGetLoading()
        // A newer selection replaces the request in flight, so a slow older answer never lands.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val result = ApiErrors.executeRequest {
                appState.api.leaderboards(if (current.type == 0) "gifters" else "hosts", periods[current.period], 50)
            }
            mutableState.update {
                it.copy(loading = false, items = result.getOrNull()?.items ?: emptyList(), myRank = result.getOrNull()?.myRank, error = result.exceptionOrNull()?.let(ApiErrors::userMessage))
            }
        }
    }

    private fun MutableStateFlow<LeaderboardState>.updateAndGetLoading(): LeaderboardState {
        update { it.copy(loading = true, error = null) }
        return value
    }

    private companion object {
        val periods = listOf("hour", "day", "week", "month")
    }
}
