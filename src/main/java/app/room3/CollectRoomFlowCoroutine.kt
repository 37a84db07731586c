package app.room3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Oda olaylarını toplar ve her olayı ilgili işleyiciye yönlendirir.
internal suspend fun RoomViewModel.collectRoomFlow() {
    // Edges are handled one at a time, in arrival order, until the flow ends.
    agoraController.edges.collect { edge ->
            when (edge) {
                is RoomEdge.FlyBurstMulti -> spawnGiftBursts(edge.eventCode, edge.giftName, edge.animationUrl, edge.recipientIds, edge.skybox, edge.sticker, edge.light, edge.background)
                is RoomEdge.PlayMusic -> uiState.update { it.copy(dj = it.dj?.copy(trackId = edge.trackId, startMs = edge.startMs)) }
                is RoomEdge.MusicDismissed -> uiState.update { s -> if (s.dj?.source == edge.id) s.copy(dj = s.dj.copy(track = null, positionMs = 0)) else s }
                is RoomEdge.MineHit,
                is RoomEdge.GamePrompt,
                is RoomEdge.ChargeEffect -> Unit
                is RoomEdge.NeedMediaPermission -> stepAskMediaPermission()
                is RoomEdge.FlashMessage -> flash(edge.m)

                is RoomEdge.MediaConnectionFailed -> uiState.update { current ->
                    stepMediaFailed(current.myHostMicOpen, edge.kind)
                    // The new state is this last expression, so stepMediaFailed's result is not
                    // used.
                    stepMediaConnectionFailed(current, edge.kind, edge.msg)
                }
                // These edges are objects, so they are matched by equality without `is`. The
                // branches above map several edges to Unit, which ignores them.
                RoomEdge.PromotedButLiveKitFailed -> stepPromotedButLiveKitFailed()
                is RoomEdge.AutoCloseRoom -> stepAutoCloseRoom(edge.message)
                RoomEdge.LoadFollowState -> loadFollowState()
                is RoomEdge.FlashE -> stepEdgeFlash(edge.k, edge.aux)
                is RoomEdge.RobotJoined -> stepRobotJoined(edge.role)
                is RoomEdge.OpenADBS -> showAdbs(edge.payload, edge.ressContainer)

                is RoomEdge.OpenLotySS -> loadSS(edge.itemId)
                is RoomEdge.OpenStoreSS -> loadStoreItems(edge.tabKey)
            }
        }
}

/** What the room's voice session hands the room ([app.overlay.CallSession.edges]); [collectRoomFlow] takes each in turn. */
sealed interface RoomEdge {
    /** A gift's effect flies to each of [recipientIds]. */
    data class FlyBurstMulti(
        val eventCode: String, val giftName: String, val animationUrl: String?, val recipientIds: List<Long>,
        val skybox: String?, val sticker: String?, val light: String?, val background: String?,
    ) : RoomEdge
    data class PlayMusic(val trackId: String, val startMs: Long) : RoomEdge
    /** The music of the source [id] was dismissed. */
    data class MusicDismissed(val id: String) : RoomEdge
    data object MineHit : RoomEdge
    data object GamePrompt : RoomEdge
    data object ChargeEffect : RoomEdge
    data object NeedMediaPermission : RoomEdge
    data class FlashMessage(val m: String) : RoomEdge
    data class MediaConnectionFailed(val kind: Int, val msg: String?) : RoomEdge
    data object PromotedButLiveKitFailed : RoomEdge
    data class AutoCloseRoom(val message: String) : RoomEdge
    data object LoadFollowState : RoomEdge
    data class FlashE(val k: String, val aux: String?) : RoomEdge
    data class RobotJoined(val role: String) : RoomEdge
    data class OpenADBS(val payload: String, val ressContainer: String?) : RoomEdge
    data class OpenLotySS(val itemId: Long) : RoomEdge
    data class OpenStoreSS(val tabKey: String) : RoomEdge
}

/** The room's DJ music ([RoomUiState.dj]): the [source] that plays [track], the [trackId] it started at [startMs], and where it stands. */
data class DjState(val source: String?, val track: String?, val trackId: String?, val startMs: Long, val positionMs: Long)

/** Whether I sit on a seat with my mic open. */
internal val RoomUiState.myHostMicOpen: Boolean get() = mySeat != null && !micMuted

/** A gift's effect over the room, its receivers the seated [recipientIds]. */
internal fun RoomViewModel.spawnGiftBursts(
    eventCode: String, giftName: String, animationUrl: String?, recipientIds: List<Long>,
    skybox: String?, sticker: String?, light: String?, background: String?,
) {
    val names = recipientIds.mapNotNull { id -> uiState.value.seats.find { it.userId == id }?.displayName }.joinToString()
    val burst = GiftBurst(nextSequence(), "", null, names, eventCode, giftName, recipientIds.size, animationUrl ?: sticker ?: skybox ?: light, background != null)
    // The effect shows over the room for 2.6 s, as a gift from the room's socket does (the first commit's ClearGiftBurstAction).
    viewModelScope.launch { ClearGiftBurstAction(this@spawnGiftBursts, burst)() }
}

/** Without the microphone's permission my mic stays closed. */
internal fun RoomViewModel.stepAskMediaPermission() = uiState.update { it.copy(micMuted = true) }

internal fun RoomViewModel.flash(m: String) = uiState.update { it.copy(toast = m) }

/** The voice failed: a mic of mine that was open is closed in the session. */
internal fun RoomViewModel.stepMediaFailed(micOpen: Boolean, kind: Int) {
    if (micOpen) agoraController.setMuted(true)
}

/** The room with the voice session's message shown (its socket channel stays joined). */
internal fun RoomViewModel.stepMediaConnectionFailed(state: RoomUiState, kind: Int, msg: String?): RoomUiState =
    state.copy(error = msg ?: state.error)

internal fun RoomViewModel.stepPromotedButLiveKitFailed() = uiState.update { it.copy(connected = false) }

internal fun RoomViewModel.stepAutoCloseRoom(message: String) = uiState.update { it.copy(ended = message) }

internal fun RoomViewModel.loadFollowState() {
    viewModelScope.launch { RoomFollowLoader(this@loadFollowState)(this) }
}

internal fun RoomViewModel.stepEdgeFlash(k: String, aux: String?) = flash(aux ?: k)

/** A robot took a seat: the room is read again. */
internal fun RoomViewModel.stepRobotJoined(role: String) {
    viewModelScope.launch { loadRoomDetail() }
}

internal fun RoomViewModel.showAdbs(payload: String, ressContainer: String?) = flash(payload)

/** The item [itemId] and the store's tab [tabKey]: nothing in the room shows either, so the edge is only taken. */
internal fun RoomViewModel.loadSS(itemId: Long) = Unit

internal fun RoomViewModel.loadStoreItems(tabKey: String) = Unit
