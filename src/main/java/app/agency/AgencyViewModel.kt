package app.agency

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.admin.ActionReference
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AgencyAssistantDto
import com.pelvalin.app.data.net.AgencyDashboardDto
import com.pelvalin.app.data.net.AgencyHostDailyResponse
import com.pelvalin.app.data.net.AgencyHostRow
import com.pelvalin.app.data.net.AgencyLookupDto
import com.pelvalin.app.data.net.AgencyMeDto
import com.pelvalin.app.data.net.AgencyMemberDto
import com.pelvalin.app.data.net.AgencyRequestDto
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.SettlementRow
import com.pelvalin.app.data.net.UpdateAgencyBody
import com.pelvalin.app.data.net.UserSearchResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The agency screen's state: the user's agency and membership with the open requests, then, for an
 * active agency, the selected period's dashboard and hosts, the settlements, members and assistants;
 * the agency lookup of the join form; [saving]/[status] for the last change sent.
 */
data class AgencyUiState(
    val loading: Boolean = true,
    val me: AgencyMeDto? = null,
    val requests: List<AgencyRequestDto> = emptyList(),
    /** The requests the user sent: the owner's invites, a host's applications (AgencyRequestItemContent sections 1, 2). */
    val sentRequests: List<AgencyRequestDto> = emptyList(),
    val error: String? = null,
    val range: String = "this_month",
    val statsLoading: Boolean = false,
    val dashboard: AgencyDashboardDto? = null,
    val hosts: List<AgencyHostRow> = emptyList(),
    val settlements: List<SettlementRow> = emptyList(),
    val members: List<AgencyMemberDto> = emptyList(),
    val assistants: List<AgencyAssistantDto> = emptyList(),
    val lookup: AgencyLookupDto? = null,
    val lookupLoading: Boolean = false,
    val lookupError: String? = null,
    /** The users the agency's search found (ActionReference kind 21). */
    val searchResults: List<UserSearchResult> = emptyList(),
    val saving: Boolean = false,
    val status: String? = null,
    val message: String? = null,
    val hostDaily: AgencyHostDailyResponse? = null,
) {
    /** The first commit's AgencyState calls [saving] busy (its readers: the request rows, the member rows, the user search). */
    val busy: Boolean get() = saving
}

/** The agency screen's view model: loads everything on creation and runs each change through [runUpdate]. */
class AgencyViewModel(val container: AppState) : ViewModel() {
    val application: AppState get() = container
    val repository: AppState get() = container

    val uiState = MutableStateFlow(AgencyUiState())
    val state: MutableStateFlow<AgencyUiState> get() = uiState

    /** The user's agency, once loaded. */
    val agencyId: Long? get() = uiState.value.me?.agency?.id

    init {
        refresh()
    }

    fun currentAgencyId(): Long? = agencyId

    /** Whether the signed-in user owns the agency (an assistant does not). */
    fun isOwner(): Boolean = uiState.value.me?.agency?.ownerUserId.let { it != null && it == container.profileStateFlow.value?.id }

    /** Uploads the picked logo of agency [agencyId] and saves its address (AgencyLogoUpdate); the loading flag that
     * DispatchLambda kind 15 set ends either way. */
    suspend fun uploadImage(uri: Uri, agencyId: Long) {
        val result = container.mediaUploader.uploadJpeg(uri, purpose = "agency_logo", maxDim = 512, quality = 86)
            .mapCatching { url -> AgencyLogoUpdate(this, agencyId, url)() }
        uiState.update { it.copy(loading = false, status = result.exceptionOrNull()?.let(ApiErrors::userMessage)) }
        if (result.isSuccess) refresh()
    }

    fun refresh() {
        viewModelScope.launch { AgencyDashboardRefresh(this@AgencyViewModel) }
    }

    /** The hosts of [period] (the selected one when null). */
    suspend fun loadHosts(period: String?): Result<List<AgencyHostRow>> =
        ApiErrors.executeRequest { AgencyHostsMonthly(this, period ?: uiState.value.range).hosts }

    /** Looks up the agency the user typed the id of (ActionReference kind 13: a blank id asks for one, a lookup running drops it). */
    fun lookup(agencyId: String) {
        ActionReference(13, this)(agencyId)
    }

    /** Drops the shown lookup result and error (LambdaDispatcher kind 17, once the typed ID changes). */
    fun clearLookup() = uiState.update { it.copy(lookup = null, lookupError = null) }

    /** Switches the dashboard and hosts to [range] (ActionReference kind 20: loaded for an active agency only). */
    fun selectRange(range: String) {
        ActionReference(20, this)(range)
    }

    /** Takes [request]'s host into the agency. */
    fun acceptRequest(request: AgencyRequestDto) =
        runUpdate("${request.userName} ajansa katıldı", null, acceptAgencyRequestContinuation(request))

    /** Takes back the pending request [requestId] (an invite sent to [userId], or an application to [agencyId]). */
    fun requestJoin(requestId: Long, agencyId: Long, userId: Long) {
        uiState.update { it.copy(saving = true, status = null) }
        viewModelScope.launch { cancelRequest(if (agencyId == this@AgencyViewModel.agencyId) "invite" else "apply", requestId, userId) }
    }

    fun rejectRequest(row: AgencyRequestDto) =
        runUpdate("Başvuru reddedildi", null) { container.api.rejectAgencyRequest(row.id) }

    /** Takes the assistant role back from [userId]. */
    fun removeMember(userId: Long, name: String) {
        val id = agencyId ?: return
        runUpdate("$name artık ajans asistanı değil", null) { container.api.removeAgencyAssistant(id, userId) }
    }

    /** Opens [row]'s days of the selected period (the host-daily sheet); a live host's row opens the room instead. */
    fun openHost(row: AgencyHostRow) = showHostDetails(row)

    fun showHostDetails(row: AgencyHostRow) {
        viewModelScope.launch(block = AgencyHostDailyUpdater(this, row.userId, null))
    }

    /** Closes the host-daily sheet. */
    fun closeHostDetail() = uiState.update { it.copy(hostDaily = null) }

    /**
     * Saves the agency's settings as the first commit's ActionDispatcher2 kind 2 checks them (that file stays out: its
     * other kinds reach library privates): a name of three characters or more, the commission in percent (0–100, sent
     * in hundredths) and the host quota; a field equal to the agency's is left unsent, the commission and quota also
     * while not [canEditTerms]; with nothing changed nothing is sent. SaveAgencySettings sends it (updateAgencyJob).
     */
    fun saveSettings(name: String, share: String, quota: String) {
        val id = currentAgencyId() ?: return
        val agency = uiState.value.me?.agency ?: return
        val shareValue = share.replace(',', '.').toDoubleOrNull()
        val quotaValue = quota.toIntOrNull()
        if (shareValue == null || quotaValue == null || name.trim().length < 3) {
            uiState.update { it.copy(status = null, message = "Ad, komisyon ve kontenjanı kontrol et") }
            return
        }
        val pct = (shareValue * 100).roundToInt()
        if (pct < 0 || pct >= 10_001) {
            uiState.update { it.copy(status = null, message = "Komisyon %0 ile %100 arasında olmalı") }
            return
        }
        val body = UpdateAgencyBody(
            name.trim().takeIf { it != agency.name },
            pct.takeIf { canEditTerms() && it != agency.agencyShareBp },
            quotaValue.takeIf { canEditTerms() && it != agency.maxHosts },
        )
        if (body == UpdateAgencyBody()) uiState.update { it.copy(status = null, message = "Değişiklik yok") }
        else runUpdate("Ajans ayarları kaydedildi", "Varsayılan komisyon bu ajansın pay sınırını aşıyor") { SaveAgencySettings(this, id, body)() }
    }

    /** Whether the commission and the host quota may change: the owner's alone. */
    fun canEditTerms(): Boolean = isOwner()

    /** Sends one change; [success] is shown when it goes through, [fallback] for a refused share setting. */
    fun runUpdate(success: String, fallback: String?, block: suspend () -> Unit) {
        uiState.update { it.copy(saving = true, status = null) }
        viewModelScope.launch { updateShareConfig(fallback, block, success) }
    }
}

internal suspend fun fetchMe(viewModel: AgencyViewModel) =
    ApiErrors.executeRequest { viewModel.container.api.myAgency() }

internal suspend fun fetchRequests(viewModel: AgencyViewModel) =
    ApiErrors.executeRequest { viewModel.container.api.agencyRequests() }

internal suspend fun fetchSettlements(viewModel: AgencyViewModel) =
    ApiErrors.executeRequest { viewModel.container.api.agencySettlements(null) }

internal suspend fun fetchMembers(viewModel: AgencyViewModel, agencyId: Long) =
    ApiErrors.executeRequest { viewModel.container.api.agencyMembers(agencyId) }
