package app.family

import androidx.lifecycle.viewModelScope
import com.pelvalin.app.data.net.MyFamilyResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * What the families screen calls on its view model, LiveViewModel: the state under the name the screen and the
 * search job read, the caller's own family, the search, the creation and the shown message.
 */

val LiveViewModel.uiState: MutableStateFlow<FamiliesState> get() = uiStateFlow

/** The caller's family (FamilyResultTask unwraps it). */
suspend fun LiveViewModel.loadMyFamily(): Result<MyFamilyResponse> = FamilyFetchCoroutine(this).run()

fun LiveViewModel.consumeMessage() = uiStateFlow.update { it.copy(message = null) }

/** Stores the query at once; only the latest query's search runs, after DebouncedFamilySearchJob's pause. */
fun LiveViewModel.search(query: String) {
    uiStateFlow.update { it.copy(query = query) }
    job?.cancel()
    job = viewModelScope.launch { DebouncedFamilySearchJob(this@search, query)() }
}

