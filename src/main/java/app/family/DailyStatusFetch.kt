package app.family

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.GununDurumuItem

/** Loads the daily status through ApiErrors.run and stores its item on success. */
internal class DailyStatusFetch(
    private val repository: AppState,
    private val state: MutableState<GununDurumuItem?>,
) {
    suspend fun invoke() {
        val result = ApiErrors.run { DailyStatusFetcher(repository).invoke() }
        // On failure the previous value is kept; a success with a null body stores null.
        if (result.isSuccess) {
            state.value = result.getOrNull()?.item
        }
    }
}
