/*
 * Dispatches a one-argument UI callback by integer index. invoke casts the argument to the type
 * its branch expects (URIs, an id, a track, a percentage, a flag, a function, a tile id or a
 * ChatLine) and casts the receiver to RoomViewModel or OkeyTableViewModel. Long-running work is
 * launched in the view model's scope, while state flags are updated synchronously first.
 */
package app.room3

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.okey.OkeyTableViewModel
import com.pelvalin.app.AppContainer.RoomTrack
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.resources.Translations

/**
 * Shared Function1 callback for the room screens. [idx] selects the action
 * and [v] is the object it runs on; the translation action returns its text,
 * every other action returns Unit.
 */
internal class RoomValueAdapter(private val idx: Int, private val v: Any) : Function1<Any?, Any?> {
    constructor(vm: RoomViewModel, idx: Int) : this(idx, vm)

    /**
     * The no-argument form always builds the translation callback; branch 17 calls Translations
     * directly and never reads v.
     */
    constructor() : this(17, Translations)

    /**
     * The casts to List<Uri> and to the function type cannot be checked at runtime, so a list of
     * other elements passes the cast and fails only where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (idx) {
        // Caps the playlist at 50. With 48 tracks and 5 picked URIs, listAvail is 2 and only the
        // first two are added. A list of 50 or more gives 0 and sets musicError instead, unless
        // nothing was picked, in which case nothing happens.
        0 -> { val raw = arg as List<Uri>; val vm = v as RoomViewModel; val listMax = 50; val listAvail = (listMax - vm.uiState.value.music.size).coerceAtLeast(0); if (listAvail == 0 && raw.isNotEmpty()) { vm.uiState.update { it.copy(musicError = "🎵 Listen dolu (en fazla $listMax şarkı). Yer açmak için şarkı sil.") } } else { val accepted = raw.take(listAvail.coerceAtMost(listMax)); if (accepted.isNotEmpty()) vm.viewModelScope.launch { vm.addMusicTracks(accepted) } } }
        // If the deleted id is the track now playing, playback stops before the delete coroutine
        // launches.
        1 -> { val rid = arg as String; val vm = v as RoomViewModel; if (vm.uiState.value.muzikParcaId == rid) vm.stopMusic()
            vm.viewModelScope.launch { vm.deleteTrack(rid) } }
        2 -> { val t = arg as RoomTrack; val vm = v as RoomViewModel; vm.playTrack(t) }
        // Volume is clamped to 0..100 and scaled for the player, so 150 becomes 100 and
        // setVolume(0.6), and 50 gives 0.3. The state keeps the clamped percentage even when no
        // player manager exists.
        3 -> { val pct = arg as Int; val vm = v as RoomViewModel; val volume = pct.coerceIn(0, 100)
            vm.agoraController.musicPlayerManager?.let { manager -> val mixer = manager.mixer; mixer.volume = volume.coerceIn(0, 100); runCatching { mixer.mixtePiste?.setVolume(mixer.volume / 100.0f * 0.6f) } }
            vm.uiState.update { it.copy(muzikSesi = pct.coerceIn(0, 100)) } }
        4 -> { val m = arg as Int; val vm = v as RoomViewModel
            vm.uiState.update { it.copy(mikrofonSesi = m.coerceIn(0, 100)) } }
        // Writes only on a change, updating the in-memory flag and persisting it to uiPrefs with
        // apply, which writes asynchronously.
        5 -> { val en = arg as Boolean; val vm = v as RoomViewModel; val ac = vm.appContainer; if (ac.roomMusicEnabled.value != en) { ac.roomMusicEnabled.value = en; ac.uiPrefs.edit().putBoolean("oda_muzik_modu", en).apply() } }
        6 -> { val uid = arg as String; val vm = v as RoomViewModel; vm.viewModelScope.launch { vm.sendFollowerInvites(uid) } }
        7 -> { val uri = arg as Uri; val vm = v as RoomViewModel; vm.uiState.update { it.copy(savingSettings = true) }
            vm.viewModelScope.launch { vm.uploadRoomCover(uri) } }
        8 -> { val uri = arg as Uri; val vm = v as RoomViewModel; vm.uiState.update { it.copy(savingSettings = true) }
            vm.viewModelScope.launch { vm.uploadRoomBackground(uri) } }
        9 -> { val id = arg as String; val vm = v as RoomViewModel; vm.viewModelScope.launch { vm.saveTheme(id) } }
        // Ignored while savingSettings is already true, so repeated taps start only one purchase;
        // onBought is handed to buyBackground.
        10 -> { val onBought = arg as (() -> Unit); val vm = v as RoomViewModel; if (!vm.uiState.value.savingSettings) { vm.uiState.update { it.copy(savingSettings = true) }
            vm.viewModelScope.launch { vm.buyBackground(onBought) } } }
        // Indices 14 to 16 repeat the calls of 11 to 13.
        11 -> { val tileId = arg as Int; val vm = v as OkeyTableViewModel; vm.selectTile(tileId) }
        12 -> { val tileId = arg as Int; val vm = v as OkeyTableViewModel; vm.discardTileAt(tileId) }
        13 -> { val tileId = arg as Int; val vm = v as OkeyTableViewModel; vm.finishWithTile(tileId) }
        14 -> { val tileId = arg as Int; val vm = v as OkeyTableViewModel; vm.selectTile(tileId) }
        15 -> { val tileId = arg as Int; val vm = v as OkeyTableViewModel; vm.discardTileAt(tileId) }
        16 -> { val tileId = arg as Int; val vm = v as OkeyTableViewModel; vm.finishWithTile(tileId) }
        // The only branch that returns a value; it exits before the trailing return Unit.
        17 -> { val k = arg as String; return Translations.translate(k) }
        else -> { val m = arg as ChatLine; val vm = v as RoomViewModel; vm.messageQueue.post(m) }
        }
        // Reached by every branch except 17, including the ChatLine fallback for any index outside
        // 0..17.
        return Unit
    }
}
