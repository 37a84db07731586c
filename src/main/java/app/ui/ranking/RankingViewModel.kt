package app.ui.ranking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomRankingResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A period of the room ranking; [key] is the `period` that `rooms/ranking` reads. */
enum class RankingPeriod(val key: String) { SAATLIK("hour") }

/**
 * The room ranking of one [period] (`rooms/ranking`), with [roomId]'s own place in `focus` when it
 * is not 0; null until the first answer.
 */
class RankingViewModel(private val appState: AppState, private val roomId: Long, private val period: RankingPeriod) : ViewModel() {
    private val mutableState = MutableStateFlow<Result<RoomRankingResponse>?>(null)
    val state: StateFlow<Result<RoomRankingResponse>?> = mutableState

    init {
        viewModelScope.launch {
            mutableState.value = ApiErrors.executeRequest { appState.api.roomRanking(period.key, 50, roomId.takeIf { it != 0L }, null) }
        }
    }
}
