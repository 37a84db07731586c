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

/** Creates a family with [idempotencyKey]; [onCreated] gets the new id, [onInsufficientFunds] runs when diamonds are short. */
fun LiveViewModel.create(name: String, tag: String, description: String, idempotencyKey: String, onCreated: (Long) -> Unit, onInsufficientFunds: () -> Unit) {
    uiStateFlow.update { it.copy(creating = true, message = null) }
    viewModelScope.launch { CreateFamilyFlow(this@create, onCreated, onInsufficientFunds, name, tag, description, idempotencyKey)() }
}
