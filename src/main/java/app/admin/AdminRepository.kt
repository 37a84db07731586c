package app.admin

import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminAgencyDto
import com.pelvalin.app.data.net.AdminCreateAgencyBody
import com.pelvalin.app.data.net.AdminUser
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The new-agency dialog's owner search: the users found, and whether a search or the creation runs. */
data class OwnerSearchState(
    val results: List<AdminUser> = emptyList(),
    val searching: Boolean = false,
    val creating: Boolean = false,
    val message: String? = null,
)

/** The agency list's view model under the name its first-commit readers use (ContentBuilder, ViewModelFactory kind 19, ActionReference). */
typealias AgencyPagingSource = AdminRepository

/** The admin's agency list: [EncodeBlock] over adminAgencies, 30 agencies a page, and its actions. */
class AdminRepository(val container: AppState) : EncodeBlock<AdminAgencyDto>() {
    val searchState = MutableStateFlow(OwnerSearchState())

    override fun getItemKey(item: AdminAgencyDto): Long = item.id

    override suspend fun loadFamilies(status: String?, q: String?, before: Long?): Pair<List<AdminAgencyDto>, Long?> {
        val response = container.api.adminAgencies(status, q, before, 30)
        return Pair(response.items, response.nextBeforeId)
    }

    /** The agencies' page load under the name its continuation (RetryContinuation) resumes. */
    suspend fun loadAgencies(status: String?, q: String?, before: Long?) = loadFamilies(status, q, before)

    /** Looks up users to own a new agency ([ActionReference] kind 6, which drops a search while one runs); a blank query clears the results. */
    fun searchOwners(q: String) {
        if (q.isBlank()) {
            searchState.value = OwnerSearchState()
            return
        }
        ActionReference(6, this)(q)
    }

    /** Opens an agency owned by [ownerId]; a blank [code] lets the server pick the next one. */
    fun create(ownerId: Long, name: String, code: String, onDone: () -> Unit) {
        if (searchState.value.creating) return
        searchState.update { it.copy(creating = true) }
        viewModelScope.launch {
            val result = ApiErrors.executeRequest { ProductRequestSender(this@AdminRepository, code, name, ownerId).send() }
            searchState.update { it.copy(creating = false) }
            if (result.isSuccess) {
                onDone()
                loadFirstPage()
            }
            // After the first page, which clears a notice on its answer.
            state.update { it.copy(message = result.exceptionOrNull()?.let(::adminErrorMessage) ?: ("Ajans oluşturuldu: " + name)) }
        }
    }

    suspend fun sendRequest(code: String, name: String, ownerId: Long) =
        container.api.adminCreateAgency(AdminCreateAgencyBody(name, ownerId, code.ifBlank { null }))
}
