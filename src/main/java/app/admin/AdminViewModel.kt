package app.admin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminWithdrawalDto
import com.pelvalin.app.data.net.AdminDevicesResponse
import com.pelvalin.app.data.net.AdminKycDetail
import com.pelvalin.app.data.net.KycDto
import com.pelvalin.app.data.net.AdminKycFoto
import com.pelvalin.app.data.net.AdminUserDetail
import com.pelvalin.app.data.net.AdminUsersResponse
import com.pelvalin.app.data.net.HandleReportBody
import com.pelvalin.app.data.net.ModeratorPowerUtils
import com.pelvalin.app.data.net.PlatformModeratorPowers
import com.pelvalin.app.data.net.safeApiCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds all admin screen state in one flow. Each loader keeps the previous list when its request
 * fails and sets error to the failure message, so a successful load also clears an earlier error.
 */
class AdminViewModel(val appContainer: AppState) : ViewModel() {
    val uiState = MutableStateFlow(AdminState())
    val stateFlow: StateFlow<AdminState> = uiState.asStateFlow()
    /**
     * Back stack of tab indices. A tab appears at most once and only the newest 12 are kept.
     */
    private val history = ArrayList<Int>()
    /**
     * Set once the first overview request finishes, whether it succeeded or failed.
     */
    private var initialized = false

    /** Set once SubmitWhenReadyCoroutine has made its status-filter jump; nothing clears it. */
    @JvmField
    var busy = false

    /** The dashboard's open sheet (ModalSheetContent's kind: 0 live rooms, 2 today's DM senders), -1 while none is open. */
    val dashboardSheet = androidx.compose.runtime.mutableIntStateOf(-1)

    init {
        // Seeds admin flag and powers from the current profile so the first frame is right before
        // the collector below runs. A null profile gives isAdmin false and powers null.
        uiState.update { state ->
            val profile = appContainer.profileStateFlow.value
            state.copy(
                isAdmin = profile?.roles?.any { it.role == "admin" } == true,
                powers = appContainer.profileStateFlow.value?.let(ModeratorPowerUtils::resolvePowers),
            )
        }
        loadInitial()
        viewModelScope.launch {
            // Keeps isAdmin and powers in step with every later profile change.
            appContainer.profileStateFlow.collect { profile ->
                uiState.update { state ->
                    state.copy(
                        isAdmin = profile?.roles?.any { it.role == "admin" } == true,
                        powers = profile?.let(ModeratorPowerUtils::resolvePowers),
                    )
                }
            }
        }
        appContainer.syncRoomState()
    }

    /**
     * A failed or null result leaves the shown detail unchanged and sets no error. The request is the first commit's
     * [AdminUserFetchSuspend].
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadUserDetail(userId: Long) {
        val detail = safeApiCall { (AdminUserFetchSuspend(this, userId, null) as suspend () -> Any?)() }.getOrNull() as AdminUserDetail?
        if (detail != null) {
            uiState.update { it.copy(detail = detail) }
        }
    }

    fun changeTab(tab: Int) {
        val current = uiState.value.tab
        // Selecting a tab from the menu starts a fresh history, so back from it returns to the
        // menu.
        if (uiState.value.menu) {
            history.clear()
        } else if (tab != current) {
            // Drops any older entry for the target before pushing the current tab. Example:
            // history [1, 2] on tab 3, going to 1 gives [2, 3]. Reselecting the current tab pushes
            // nothing.
            history.remove(tab)
            history.add(current)
            // Keep at most 12 tabs in the back history.
            if (history.size > 12) history.removeAt(0)
        }
        onTabSelected(tab)
    }

    /**
     * Switches tab without touching history, so back navigation can call it too. A tab with no
     * branch here only switches.
     */
    fun onTabSelected(tab: Int) {
        uiState.update { it.copy(tab = tab, menu = false) }
        when (tab) {
            0 -> loadInitial()
            1 -> loadRecords()
            2 -> loadMore()
            7 -> loadKyc()
            8 -> reload()
            9 -> loadBadges()
            10 -> {
                // Loads moderators only when none are cached, then reloads targets for the last
                // chosen moderator.
                if (uiState.value.moderators.isEmpty()) loadBadges()
                setAssignee(uiState.value.modActionsFilter)
            }
            11 -> loadByType()
            12 -> loadAssignments()
            13 -> loadNotifications()
            6 -> loadSummary()
            17 -> loadPendingMoments()
            18 -> loadMore()
            4, 5 -> loadSanctionsAction()
        }
    }

    /** Returns false when the back press should leave the admin screen. */
    fun handleBack(): Boolean {
        // An open user detail closes first, before any tab navigation; then an open KYC application's card.
        if (uiState.value.detail != null) {
            clearDialog()
            return true
        }
        if (uiState.value.kycDetail != null) {
            closeKycDetail()
            return true
        }
        if (uiState.value.menu) return false
        if (history.isEmpty()) {
            uiState.update { it.copy(menu = true) }
            return true
        }
        // Pops without pushing the tab being left, so repeated back presses walk the history down
        // to the menu.
        val previous = history.removeAt(history.size - 1)
        onTabSelected(previous)
        return true
    }

    /** The users tab's list for the typed query (the first commit's [LoadUsers]; a list that comes empty says so). */
    fun loadInitial() {
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            LoadUsers(this@AdminViewModel, uiState.value.query)(this)
            initialized = true
        }
    }

    fun reload() {
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            // The first commit's loadBanners.
            val result = safeApiCall { loadBanners(this@AdminViewModel)().items }
            uiState.update {
                it.copy(loading = false, banners = result.getOrDefault(it.banners), message = result.exceptionOrNull()?.message)
            }
        }
    }

    /** The reports of the chosen status (the first commit's [LoadAdminReportsCoroutine]). */
    fun loadMore() {
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch { LoadAdminReportsCoroutine(this@AdminViewModel)(this) }
    }

    /** Who holds a session: the first commit's [AdminOnlineRefresh] ([LoadOnlineAdmins], up to 50) clears loading. */
    fun loadRecords() {
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch { AdminOnlineRefresh(this@AdminViewModel).refresh() }
    }

    /** The moments waiting for review (MomentFeedLoader clears loading). */
    fun loadPendingMoments() {
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch { MomentFeedLoader(this@AdminViewModel).load() }
    }

    fun removeMoment(momentId: Long) {
        uiState.update { it.copy(busy = true) }
        viewModelScope.launch { MomentDeleteJob(this@AdminViewModel, momentId) }
    }

    /** The KYC queue of the chosen status (the first commit's [LoadKycListJob] drops the answer of a status left since). */
    fun loadKyc() = loadStatusDetail()

    fun loadHistory() {
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            val result = safeApiCall { appContainer.api.adminWithdrawals(null, null).items }
            uiState.update {
                it.copy(
                    loading = false,
                    withdrawals = result.getOrDefault(it.withdrawals),
                    message = result.exceptionOrNull()?.message,
                )
            }
        }
    }

    fun loadCurrentItem() {
        // Captures the filter before launching, so the request uses the status current at call
        // time.
        // The first commit's LoadWithdrawalsAction drops the answer of a filter no longer chosen.
        val status = uiState.value.withdrawalStatus
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch { LoadWithdrawalsAction(this@AdminViewModel, status)() }
    }

    fun loadStatusDetail() {
        val status = uiState.value.kycFilter
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch { LoadKycListJob(this@AdminViewModel, status)() }
    }

    /** The salary policy (the first commit's [LoadSalaryPolicy2]: a refused load keeps the shown policy and says why). */
    fun loadPayoutOverview() {
        viewModelScope.launch { LoadSalaryPolicy2(this@AdminViewModel).run() }
    }

    fun loadAssignments() {
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            // The first commit's FetchDealersAction.
            val result = safeApiCall { FetchDealersAction(this@AdminViewModel)() }
            uiState.update {
                it.copy(loading = false, dealers = result.getOrDefault(it.dealers), message = result.exceptionOrNull()?.message)
            }
        }
    }

    fun loadByType() {
        // 0 loads withdrawals, 1 KYC requests, 3 the payout overview. Any other value, 2 included,
        // loads withdrawal history.
        when (uiState.value.maasAlt) {
            0 -> loadCurrentItem()
            1 -> loadStatusDetail()
            3 -> loadPayoutOverview()
            else -> loadHistory()
        }
    }

    /** Every sanction in force (the first commit's [LoadSanctionsAction]). */
    private fun loadSanctionsAction() {
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch { LoadSanctionsAction(this@AdminViewModel)(this) }
    }

    /** The broadcasts sent (the first commit's [BroadcastsLoadJob]). */
    fun loadNotifications() {
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch { BroadcastsLoadJob(this@AdminViewModel).run() }
    }

    /** The dashboard's counts (the first commit's [DashboardRefreshJob]). */
    fun loadSummary() {
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch { DashboardRefreshJob(this@AdminViewModel) }
    }

    /**
     * Jumps straight to tab 11 without recording history. Withdrawal status only changes when
     * maasAlt is 0.
     */
    fun updateActiveCase(maasAlt: Int, talepDurumu: String) {
        uiState.update { state ->
            val withdrawalStatus = if (maasAlt == 0) talepDurumu else state.withdrawalStatus
            // The KYC sub-tab always starts from pending requests.
            val kycFilter = if (maasAlt == 1) "pending" else state.kycFilter
            state.copy(
                tab = 11,
                menu = false,
                maasAlt = maasAlt,
                withdrawals = if (withdrawalStatus == state.withdrawalStatus) state.withdrawals else emptyList(),
                withdrawalStatus = withdrawalStatus,
                kycQueue = if (kycFilter == state.kycFilter) state.kycQueue else emptyList(),
                kycFilter = kycFilter,
            )
        }
        loadByType()
    }

    /**
     * Sets the status filter of salary sub-tab [maasAlt] (1 the KYC queue, any other the
     * withdrawals) and reloads the open sub-tab.
     */
    fun setStatusFilter(maasAlt: Int, status: String) {
        uiState.update {
            if (maasAlt == 1) it.copy(kycFilter = status, kycQueue = emptyList()) else it.copy(withdrawalStatus = status, withdrawals = emptyList())
        }
        loadByType()
    }

    /** The platform's moderators (the first commit's [ModeratorsStateUpdater]). */
    fun loadBadges() {
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch { ModeratorsStateUpdater(this@AdminViewModel)() }
    }

    fun setAssignee(moderatorId: Long?) {
        uiState.update {
            // Clears the previous moderator's actions before the request, so they never show under
            // the new selection.
            it.copy(loading = true, modActions = emptyList(), modActionsFilter = moderatorId)
        }
        // The first commit's applyModeratorActionsCoroutine drops the answer of a moderator no longer chosen.
        viewModelScope.launch { applyModeratorActionsCoroutine(this@AdminViewModel, moderatorId) }
    }

    /** The moderator action log's next page, while the last one came full (the list's footer asks as it grows). */
    @Suppress("UNCHECKED_CAST")
    fun onAuditSizeChanged() {
        viewModelScope.launch(block = ClearErrorContinuation(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun loadMessages(reportId: Long, text: String) {
        uiState.update { it.copy(busy = true) }
        viewModelScope.launch {
            val result = safeApiCall { appContainer.api.adminHandleReport(reportId, HandleReportBody(text)) }
            uiState.update { it.copy(busy = false, message = result.exceptionOrNull()?.message) }
        }
    }

    fun setSearchQuery(q: String) {
        uiState.update { it.copy(query = q) }
    }

    fun setModQuery(q: String) {
        uiState.update { it.copy(modQuery = q) }
    }

    /** The users the moderator search's query finds, as candidates to make moderator. */
    fun searchModCandidates() {
        val query = uiState.value.modQuery.trim()
        if (query.isEmpty()) return
        viewModelScope.launch {
            // The first commit's SearchAdminUsersCoroutine (20 rows).
            val result = safeApiCall { (SearchAdminUsersCoroutine(this@AdminViewModel, query)() as AdminUsersResponse).items }
            uiState.update { it.copy(modCandidates = result.getOrDefault(it.modCandidates), message = result.exceptionOrNull()?.message) }
        }
    }

    fun sendReply() {
        // Blank or whitespace-only input sends nothing. The query is not cleared after sending.
        val message = uiState.value.query.trim()
        if (message.isEmpty()) return
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch { LoadUsers(this@AdminViewModel, message)(this) }
    }

    fun setGender(id: Long, field: String, block: (Boolean) -> Unit = {}) {
        // A call made while busy is dropped without invoking the callback.
        if (uiState.value.busy) return
        uiState.update { it.copy(busy = true, message = null) }
        viewModelScope.launch {
            // The first commit's AdminGenderSetter reads the detail again once the change went through, before the callback runs.
            val result = safeApiCall { AdminGenderSetter(id, field) }
            uiState.update { it.copy(busy = false, message = result.exceptionOrNull()?.message) }
            block(result.isSuccess)
        }
    }

    fun submitRecordAction(id: Long, text: String, onResult: (Boolean) -> Unit) {
        if (uiState.value.busy) return
        uiState.update { it.copy(busy = true, message = null) }
        viewModelScope.launch {
            // The first commit's RejectWithdrawalTask (the reason sent trimmed).
            val result = safeApiCall { RejectWithdrawalTask(this@AdminViewModel, id, text).run() }
            uiState.update { it.copy(busy = false, message = result.exceptionOrNull()?.message) }
            onResult(result.isSuccess)
        }
    }

    /**
     * Failures are reported only through onError, with an empty message when the exception has
     * none. State error is not set.
     */
    fun submitText(text: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
        if (uiState.value.busy) return
        uiState.update { it.copy(busy = true, message = null) }
        viewModelScope.launch {
            val result = safeApiCall { appContainer.api.adminBroadcast(text) }
            uiState.update { it.copy(busy = false) }
            result.onSuccess { onSuccess() }.onFailure { onError(it.message.orEmpty()) }
        }
    }

    fun toggleBlock(requestId: Long) {
        uiState.update { it.copy(busy = true, message = null) }
        viewModelScope.launch {
            // The first commit's RemoveSanctionJob: RevokeSanctionAction, then the open user is read again and the list shows the sanction lifted.
            RemoveSanctionJob(this@AdminViewModel, requestId)()
        }
    }

    fun markItem(userId: Long) {
        uiState.update { it.copy(busy = true) }
        viewModelScope.launch {
            val result = safeApiCall { appContainer.api.adminSanctions(userId).items }
            uiState.update { it.copy(busy = false, sanctions = result.getOrDefault(it.sanctions), message = result.exceptionOrNull()?.message) }
            // The user's card is read again through the first commit's ActionContinuation.
            if (result.isSuccess) ActionContinuation(this@AdminViewModel, userId)()
        }
    }

    fun applySanction(userId: Long, type: String, reason: String, durationDays: Int?) {
        // A null durationDays gives a sanction without end. The given text becomes the message on
        // success, and the user is reloaded so the new sanction shows.
        runAction({ CreateSanctionAction(userId, type, reason, durationDays, this)() }, "Yapt\u0131r\u0131m uyguland\u0131")
    }

    /** Runs [action] as [runAction] does, [successMessage] shown once it succeeded (ResultDispatchAction's confirmations). */
    fun launchWithMessage(action: suspend () -> Unit, successMessage: String) = runAction(action, successMessage)

    fun runAction(action: suspend () -> Unit, successMessage: String) {
        uiState.update { it.copy(busy = true) }
        viewModelScope.launch {
            val result = safeApiCall { action() }
            uiState.update {
                it.copy(
                    busy = false,
                    message = if (result.isSuccess) successMessage else result.exceptionOrNull()?.message,
                )
            }
        }
    }

    /** [onSuccess] runs after a successful [action], before the message shows; a failure shows the server's text (the first commit's [RunWithErrorState]). */
    fun runAction(action: suspend () -> Unit, successMessage: String, onSuccess: () -> Unit) {
        uiState.update { it.copy(busy = true) }
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = RunWithErrorState(this, successMessage, onSuccess, action) as suspend CoroutineScope.() -> Unit)
    }

    /** Runs [endpoint] on the withdrawal [id] and updates the list and its detail from the answer (StoryActionsLambda kind 2). */
    fun runWithdrawalAction(id: Long, successMessage: String, endpoint: suspend () -> AdminWithdrawalDto) {
        viewModelScope.launch { updateWithdrawalState(id, successMessage, endpoint) }
    }

    // The user sheet's actions, each on the request job the first commit holds for it.

    /** Whether [userId]'s devices are banned; null while the answer is unknown (the first commit's CheckDeviceBanCoroutine tells it). */
    suspend fun isDeviceBanned(userId: Long): Boolean? {
        val banned = androidx.compose.runtime.mutableStateOf<Any?>(null)
        CheckDeviceBanCoroutine(this, userId, InputTransformer(5, banned))
        return banned.value as Boolean?
    }

    @Suppress("UNCHECKED_CAST")
    fun banDevice(userId: Long, reason: String) =
        runAction({ (AdminDeviceBanSuspend(this, userId, reason, null) as suspend () -> Any?)() }, "Cihaz yasaklandı")

    fun unbanDevice(userId: Long) {
        uiState.update { it.copy(busy = true, message = null) }
        viewModelScope.launch(block = DeviceBanAction(userId, {}, this))
    }

    /** A blank reason is sent as "Yönetim kararı". */
    fun freezeWallet(userId: Long, reason: String) =
        runAction({ WalletFreezeToggle(true, this, userId, reason.ifBlank { "Yönetim kararı" }) }, "Cüzdan donduruldu")

    fun unfreezeWallet(userId: Long, reason: String) =
        runAction({ WalletFreezeToggle(false, this, userId, reason.ifBlank { "Yönetim kararı" }) }, "Cüzdan çözüldü")

    /** Uploads the picked image and makes it [userId]'s profile photo (avatarUploadCall). */
    fun uploadUserPhoto(uri: Uri, userId: Long) {
        uiState.update { it.copy(busy = true, message = null) }
        viewModelScope.launch { avatarUploadCall(this@AdminViewModel, uri, userId) }
    }

    /** The diamonds go from the admin's own wallet; the answer tells the admin's balance left. */
    fun sendDiamonds(userId: Long, amount: Long, reason: String) {
        uiState.update { it.copy(busy = true) }
        viewModelScope.launch { sendDiamondsAction(this@AdminViewModel, userId, amount, reason) }
    }

    fun removePhoto(userId: Long, reason: String) = runAction(removeAvatar(this, userId, reason), "Profil fotoğrafı kaldırıldı")

    /** Removes the user's link on [platform]. */
    fun updateSocialHandles(userId: Long, platform: String, reason: String) =
        runAction({ clearSocialsCall(this, userId, reason, platform) }, "Sosyal hesap silindi")

    fun renameUser(userId: Long, name: String, reason: String) = runAction({ RenameAction(userId, this, name, reason)() }, "İsim değiştirildi")

    /** Grants ([grant]) or takes the moderator role. */
    fun setModerator(userId: Long, grant: Boolean) =
        runAction({ moderatorRoleSwitch(grant, this, userId, null) }, if (grant) "Moderatör yapıldı" else "Moderatörlük alındı")

    /** The devices and IPs of [userId] and the accounts that share them. */
    fun loadDevices(userId: Long) {
        viewModelScope.launch {
            val result = safeApiCall { AdminDevicesLoader2(this@AdminViewModel, userId).load() as AdminDevicesResponse }
            uiState.update { it.copy(devices = result.getOrDefault(it.devices), message = result.exceptionOrNull()?.message) }
        }
    }

    fun loadDealers() {
        viewModelScope.launch {
            safeApiCall { FetchDealersAction(this@AdminViewModel)() }.onSuccess { dealers -> uiState.update { it.copy(dealers = dealers) } }
        }
    }

    fun updateModeratorPowers(userId: Long, name: String, powers: PlatformModeratorPowers) {
        // Silently does nothing while busy or when the powers grant nothing.
        if (!uiState.value.busy && powers.hasAny()) {
            uiState.update { it.copy(busy = true) }
            viewModelScope.launch {
                val result = safeApiCall { moderatorPowersUpdate(this@AdminViewModel, userId, powers) }
                uiState.update { it.copy(busy = false, message = result.exceptionOrNull()?.message) }
            }
        }
    }

    fun uploadImage(uri: Uri, placement: String) {
        // Uses its own flag rather than busy, so an upload can run alongside other actions while a
        // second upload is ignored.
        if (uiState.value.uploadingBanner) return
        uiState.update { it.copy(uploadingBanner = true) }
        viewModelScope.launch {
            UploadBanner(this@AdminViewModel, uri, placement).run()
        }
    }

    /**
     * Runs in the caller's scope. Returns null when the request fails, the Base64 text is invalid,
     * or the bytes are not a decodable image.
     */
    suspend fun loadKycPhoto(userId: Long): Bitmap? {
        // The first commit's KycPhotoFetchContinuation.
        val foto: AdminKycFoto = safeApiCall { KycPhotoFetchContinuation(this, userId)() as AdminKycFoto }.getOrNull() ?: return null
        return runCatching {
            val bytes = Base64.decode(foto.dataBase64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }.getOrNull()
    }

    /** Opens the KYC application of [userId] (KycDetailRefresher). */
    fun openKyc(userId: Long) {
        viewModelScope.launch { KycDetailRefresher(this@AdminViewModel, userId)() }
    }

    fun approveKyc(userId: Long) {
        uiState.update { it.copy(busy = true) }
        viewModelScope.launch { KycUpdateTask(this@AdminViewModel, { KycApprove(this@AdminViewModel, userId)() }, "Kimlik onaylandı", userId).run() }
    }

    /** Leaves the KYC application for its user's sheet. */
    fun openKycUser(detail: AdminKycDetail) {
        closeKycDetail()
        markItem(detail.userId)
    }

    fun clearError() = uiState.update { it.copy(message = null) }
    fun closeKycDetail() = uiState.update { it.copy(kycDetail = null, message = null) }
    /**
     * Closes both the user detail and its panel.
     */
    fun clearDialog() = uiState.update { it.copy(detail = null, message = null) }
    fun closeWithdrawalDetail() = uiState.update { it.copy(withdrawalDetail = null, message = null) }

}
