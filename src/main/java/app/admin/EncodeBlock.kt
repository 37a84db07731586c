package app.admin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * Base of the admin's paged org lists (families, agencies): the list's [state] under a status
 * filter and a search, its first page through [loadFamilies], the actions on its rows and the dialog open over it.
 */
abstract class EncodeBlock<T : Any> : ViewModel() {
    val state = MutableStateFlow(AdminListState<T>("active", "", null, false, false, emptyList(), null, null, null, null))

    /** The row's id. */
    abstract fun getItemKey(item: T): Long

    /** One page of rows of [status] matching [q], older than [before] (null: the newest), and the next page's cursor (the API's order). */
    abstract suspend fun loadFamilies(status: String?, q: String?, before: Long?): Pair<List<T>, Long?>

    /** Loads the first page for the current status and search (the first commit's [RefreshItemState]). */
    fun load() {
        val firstPage = firstPage()
        viewModelScope.launch { firstPage() }
    }

    /** Loads the first page and returns when it has answered. */
    suspend fun loadFirstPage() = firstPage()()

    /** Marks the list loading and builds the request of its first page for the status and search shown. */
    private fun firstPage(): RefreshItemState<T> {
        val shown = state.updateAndGet { it.copy(loading = true, loadedQuery = it.query.trim().ifEmpty { null }) }
        return RefreshItemState(this, shown.status, shown.query.trim())
    }

    /** Loads the first page again, the rows shown kept until it answers (RefreshContinuation, RefreshSuspendLambda). */
    fun refresh() = load()

    /** Loads the list again from its first page, the rows shown dropped first (ReloadContinuation). */
    fun reload() {
        state.update { it.copy(items = emptyList(), nextBeforeId = null) }
        load()
    }

    /** Loads the next page after the rows shown, if the last page was full (ApplicationsLoader appends it). */
    fun loadMore() {
        val shown = state.value
        val before = shown.nextBeforeId ?: return
        if (shown.loadingMore) return
        state.update { it.copy(loadingMore = true) }
        viewModelScope.launch { ApplicationsLoader(this@EncodeBlock, shown.status, shown.loadedQuery.orEmpty()).load(before) }
    }

    /** Shows the rows of [status]; the other status's rows go at once. */
    fun setStatus(status: String) {
        if (status == state.value.status) return
        state.update { it.copy(status = status, items = emptyList(), nextBeforeId = null) }
        load()
    }

    fun setQuery(query: String) {
        state.update { it.copy(query = query) }
    }

    /** The message has been shown. */
    fun consumeMessage() {
        state.update { it.copy(message = null) }
    }

    /**
     * Runs one action on the row [id] unless another is running ([AdminListState.busyId]). On
     * success the row leaves the list (its status changed) and [message] is shown; a failure is
     * shown in the open dialog when [refresh], else as the message.
     */
    fun runAction(id: Long, message: String, refresh: Boolean, onDone: () -> Unit, block: suspend () -> Any?) {
        if (state.value.busyId != null) return
        state.update { it.copy(busyId = id, dialogNote = null) }
        viewModelScope.launch { ResultFilterUpdater(onDone, this@EncodeBlock, block, message, refresh, id)() }
    }

    /** Closes the dialog open over the list. */
    fun dismiss() {
        state.update { it.copy(dialogNote = null) }
    }
}
