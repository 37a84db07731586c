package app.family

import app.admin.ActionReference
import com.pelvalin.app.data.net.MyFamilyResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/*
 * What the families screen calls on its view model, LiveViewModel: the state under the name the screen and the
 * search job read, the caller's own family, the search, the creation and the shown message.
 */

val LiveViewModel.uiState: MutableStateFlow<FamiliesState> get() = uiStateFlow

/** The caller's family (FamilyResultTask unwraps it). */
suspend fun LiveViewModel.loadMyFamily(): Result<MyFamilyResponse> = FamilyFetchCoroutine(this).run()

fun LiveViewModel.consumeMessage() = uiStateFlow.update { it.copy(message = null) }

/** Stores the query at once; only the latest query's search runs, after DebouncedFamilySearchJob's pause (ActionReference kind 25). */
fun LiveViewModel.search(query: String) {
    ActionReference(25, this)(query)
}

