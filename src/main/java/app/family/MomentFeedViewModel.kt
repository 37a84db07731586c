package app.family

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.ModeratorPowerUtils
import com.pelvalin.app.data.net.MomentDto
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.resources.Translations
import video.VideoUploader

/** Moment/paylaşım akışının ViewModel'i; [userId] verilirse yalnız o kullanıcının paylaşımları yüklenir. */
class MomentFeedViewModel(val app: AppState, val userId: Long?) : ViewModel() {
    var loadJob: Job? = null
    /** The moment opened from the list; PendingTimeCoroutine reloads it once when the list shows again. */
    @JvmField var _targetId: Long? = null
    val feedState = MutableStateFlow(FeedState(0, null, null, false, null))
    /**
     * The uploader runs on viewModelScope, so its work is cancelled when this ViewModel is
     * cleared.
     */
    val _uploadState: VideoUploader = VideoUploader().also { uploader ->
        val scope = viewModelScope
        uploader.app = app
        uploader.scope = scope
        uploader.state = MutableStateFlow(VideoStatusState())
        // The uploader's initial load only runs when app.pendingAction has no value.
        if (app.pendingAction.value == null) {
            scope.launch { uploader.load() }
        }
    }

    init {
        refresh()
        // Every update on app.momentUpdates is applied for the ViewModel's lifetime. Only moments
        // already in the list change; nothing is added.
        viewModelScope.launch {
            app.momentUpdates.collect { replaceMoment(it) }
        }
        // A moment gift sent from its sheet counts on its card (FlowCollectorTask).
        viewModelScope.launch { FlowCollectorTask(this@MomentFeedViewModel).run() }
    }

    /**
     * Ids whose view was already sent. Kept in memory only, so each moment is counted at most once
     * per ViewModel instance.
     */
    val recordedViews = HashSet<Long>()

    /** Ids whose share to followers is on its way; MomentShareUpdate drops each when it is answered. */
    val requestedIds = HashSet<Long>()

    /** Kullanıcı verilmişse onun paylaşımlarını, yoksa seçili sekmeye göre akışı getirir. */
    suspend fun fetchMoments(before: Long?) = if (userId != null) {
        app.api.userMoments(userId, before, 20)
    } else {
        // Sekme 1: takip edilenler.
        app.api.moments(if (feedState.value.scope == 1) "following" else "all", before, 20)
    }

    fun canModerate(): Boolean =
        app.profileRepository.profileStateFlow.value?.let(ModeratorPowerUtils::resolvePowers)?.canModerate == true

    fun canManage(): Boolean =
        app.profileRepository.profileStateFlow.value?.let(ModeratorPowerUtils::resolvePowers)?.canManage == true

    /** Listeyi başa dön; pull-to-refresh / post sonrası için. */
    fun refresh() {
        // Cancels the previous load so an older response cannot overwrite the new list.
        loadJob?.cancel()
        // Null items means loading. Clearing the cursor stops loadMore from paging against the old
        // list.
        feedState.update { it.copy(items = null, nextBeforeId = null) }
        loadJob = viewModelScope.launch {
            runCatching { fetchMoments(null) }
                .onSuccess { page ->
                    feedState.update { it.copy(items = page.items, nextBeforeId = page.nextBeforeId) }
                }
                .onFailure { error ->
                    feedState.update {
                        // A cancelled load, for example one replaced by a newer refresh, shows no
                        // message.
                        it.copy(message = if (error is CancellationException) null else ApiErrors.userMessage(error))
                    }
                }
        }
    }

    /** The feed's tab (0 all, 1 the followed users'), loaded afresh. */
    fun select(scope: Int) {
        feedState.update { it.copy(scope = scope) }
        refresh()
    }

    fun setTargetId(id: Long) {
        _targetId = id
    }

    fun loadMore() {
        val state = feedState
        // A null cursor means there is no next page or a page request is already running.
        val id = state.value.nextBeforeId ?: return
        // Clearing the cursor before the request stops a second call from fetching the same page.
        // On failure the cursor is restored so the page can be retried.
        state.update { it.copy(nextBeforeId = null) }
        loadJob = viewModelScope.launch {
            runCatching { fetchMoments(id) }
                .onSuccess { page ->
                    feedState.update {
                        it.copy(items = (it.items ?: emptyList()) + page.items, nextBeforeId = page.nextBeforeId)
                    }
                }
                .onFailure { error ->
                    if (error !is CancellationException) {
                        feedState.update { it.copy(nextBeforeId = id, message = ApiErrors.userMessage(error)) }
                    }
                }
        }
    }

    /**
     * Moment paylaş. Resim ya da poster yoksa ve video seçiliyse video yükleyiciye devredilir;
     * hiçbir medya yoksa kullanıcıya uyarı gösterilir.
     */
    fun publish(
        text: String, imageUri: Uri?, webmPending: Boolean, mediaUrl: String?, posterUrl: String?,
        pin: Boolean, onResult: () -> Unit,
    ) {
        val state = feedState
        // The video path is only checked when there is neither a poster nor an image.
        if (posterUrl == null && imageUri == null) {
            val uploader = _uploadState
            if (uploader.state.value.selected != null) {
                state.update { it.copy(posting = true) }
                val onVideoPosted: (MomentDto?) -> Unit = { posted ->
                    feedState.update {
                        it.copy(
                            posting = false,
                            items = if (posted != null) listOf(posted) + (it.items ?: emptyList()) else it.items,
                        )
                    }
                    if (posted != null) onResult()
                }
                val pickState = uploader.state
                val selected = pickState.value.selected
                // Nothing is started while the uploader is busy.
                if (selected != null && !uploader.isBusy()) {
                    val feature = uploader.videoFeature()
                    // With no video feature the limit defaults to 6291456 bytes (6 × 1048576).
                    val maxBytes = feature?.maxBytes ?: 6291456L
                    val feature1 = uploader.videoFeature()
                    // Clamped to 1–15 s. maxSeconds 60 gives 15000 ms, 0 gives 1000 ms, and no
                    // feature gives 15000 ms.
                    val maxDurationMs = (feature1?.maxSeconds ?: 15).coerceIn(1, 15) * 1000L
                    pickState.update { it.copy(stage = "Video hazırlanıyor…", error = null) }
                    uploader.scope.launch {
                        uploader.upload(selected, maxDurationMs, maxBytes, text, mediaUrl, pin, onVideoPosted)
                    }
                }
                // Returns even when no upload started, so a selected video never goes through
                // publishMoment.
                return
            }
        }
        // mediaUrl alone is enough to publish.
        if (imageUri == null && posterUrl == null && mediaUrl == null) {
            state.update { it.copy(message = Translations.translate("Durum için resim ya da video ekle")) }
            return
        }
        state.update { it.copy(posting = true) }
        viewModelScope.launch {
            runCatching { publishMoment(app, imageUri, text, webmPending, mediaUrl, posterUrl, pin) }
                .onSuccess { posted ->
                    feedState.update { it.copy(posting = false, items = listOf(posted) + (it.items ?: emptyList())) }
                    onResult()
                }
                .onFailure { error ->
                    feedState.update { it.copy(posting = false, message = ApiErrors.userMessage(error)) }
                }
        }
    }

    /** Reads the picked video (length, size, first frame) into the uploader; [publish] then posts it. */
    fun uploadVideo(uri: Uri) {
        viewModelScope.launch { VideoThumbnailJob(_uploadState, uri).run() }
    }

    /** Güncellenen moment, akıştaki eski kopyayla değişir. */
    fun replaceMoment(replacement: MomentDto) {
        feedState.update { it.copy(items = it.items?.map { moment -> if (moment.id == replacement.id) replacement else moment }) }
    }

    /** Görünen moment'in görüntülenmesini (impression) bir kez kaydet. */
    fun trackView(moment: MomentDto) {
        // add returns false for an id that is already recorded.
        if (!recordedViews.add(moment.id)) return
        // Failures are ignored, and the id stays recorded, so the view is never retried.
        viewModelScope.launch { runCatching { app.api.viewMoment(moment.id) } }
    }

    /** Yazarın takip durumunu yerel listede güncelle. */
    fun setFollowState(followedUid: Long, followed: Boolean) {
        feedState.update { stateSnapshot ->
            stateSnapshot.copy(items = stateSnapshot.items?.map { m ->
                if (m.author.userId != followedUid) m
                else m.copy(authorInfo = m.authorInfo.copy(isFollowing = followed))
            })
        }
    }

    /** Yazarı iyimser (optimistic) olarak takip et / takibi bırak. */
    fun toggleFollow(moment: MomentDto) {
        val followedUid = moment.author.userId
        val follow = !moment.authorInfo.isFollowing
        // Optimistic update. Every moment by this author changes, not just the tapped one.
        setFollowState(followedUid, follow)
        viewModelScope.launch {
            val result = runCatching { FollowToggleAction(follow, this@MomentFeedViewModel, followedUid)() }
            // On failure the earlier follow state is put back.
            if (result.isFailure) setFollowState(followedUid, !follow)
        }
    }

    /** Beğeniyi iyimser (optimistic) olarak aç/kapat. */
    fun toggleLike(moment: MomentDto) {
        val like = !moment.likedByMe
        // Optimistic count. Liking at 4 shows 5, unliking at 5 shows 4.
        replaceMoment(moment.copy(likedByMe = like, likeCount = moment.likeCount + if (like) 1 else -1))
        viewModelScope.launch {
            runCatching {
                // On success the server's copy replaces the optimistic one. On failure the
                // optimistic state stays.
                if (like) app.api.likeMoment(moment.id) else app.api.unlikeMoment(moment.id)
            }.onSuccess { r -> replaceMoment(moment.copy(likedByMe = r.liked, likeCount = r.likeCount)) }
        }
    }

    /** The moment as the server has it now (the first commit's MomentFetchCoroutine). */
    suspend fun getMoment(id: Long) = MomentFetchCoroutine(this, id).run()

    /** The message has been shown. */
    fun consumeMessage() {
        feedState.update { it.copy(message = null) }
    }

    /** Deletes one of the user's own moments. */
    fun delete(moment: MomentDto) {
        viewModelScope.launch { MomentDeleteHandler(this@MomentFeedViewModel, moment)() }
    }

    /** Unlocks a locked moment. */
    fun unlock(moment: MomentDto) {
        viewModelScope.launch { MomentFetchJob(moment, this@MomentFeedViewModel).fetch() }
    }

    /** Shares a moment to the followers once; a second tap while it is on its way does nothing. */
    fun shareToFollowers(moment: MomentDto) {
        if (!requestedIds.add(moment.id)) return
        viewModelScope.launch { MomentShareUpdate(this@MomentFeedViewModel, moment).run() }
    }

    /** Staff: removes the moment. */
    fun staffRemove(moment: MomentDto) {
        viewModelScope.launch { RemoveMomentFromListSuspend(this@MomentFeedViewModel, moment).run() }
    }

    /** Staff: bans the moment's author for [days] (null: with no end). */
    fun ban(moment: MomentDto, days: Int?, reason: String?) {
        viewModelScope.launch { MomentBanAction(days, this@MomentFeedViewModel, moment, reason.orEmpty())() }
    }
}
