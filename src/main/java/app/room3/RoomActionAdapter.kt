/*
 * Maps an integer action index to one callback, so a single Function0 class can serve many buttons
 * on the room screens. The constructors only fix the index and the receiver. invoke later casts
 * the receiver to the type the chosen branch needs (RoomViewModel, OkeyTableViewModel or
 * AppNavigator) and calls into it. Several indices run the same action. A receiver of the wrong
 * type for its branch makes the cast throw ClassCastException.
 */
package app.room3

import androidx.lifecycle.viewModelScope
import app.nav.AppNavigator
import app.okey.OkeyTableViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shared Function0 callback for the room screens. [idx] selects the action
 * and [v] is the object it runs on.
 */
internal class RoomActionAdapter(private val idx: Int, private val v: Any) : Function0<Unit> {
    /**
     * The argument order is the reverse of the primary constructor's, but the receiver still ends
     * up in v.
     */
    constructor(vm: RoomViewModel, idx: Int) : this(idx, vm)
    constructor(nav: AppNavigator, idx: Int) : this(idx, nav)
    /** R8's bound-reference form (InviteDialogContent): its kind 0 is `dismissInsufficient()V`, RoomViewModel.resetState, here index 29. */
    constructor(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) : this(if (kind == 0) 29 else kind, receiver)

    override fun invoke() {
        // Any index outside 0..29 falls to the last branch, which expects a AppNavigator and
        // opens the wallet.
        when (idx) {
        0 -> { val vm = v as RoomViewModel; vm.clearError() }
        1 -> { val vm = v as RoomViewModel; vm.loadBattles() }
        2 -> { val vm = v as RoomViewModel; vm.uiState.update { it.copy(musicError = null) } }
        3 -> { val vm = v as RoomViewModel; vm.toggleRoomFollow() }
        4 -> { val vm = v as RoomViewModel; vm.toggleMic() }
        5 -> { val vm = v as RoomViewModel; vm.toggleSpeaker() }
        6 -> { val vm = v as RoomViewModel; vm.toggleRoomFollow() }
        7 -> { val nav = v as AppNavigator; nav.openOdaModule() }
        8 -> { val nav = v as AppNavigator; nav.openOdaModule() }
        9 -> { val vm = v as RoomViewModel; vm.gorunmezUyarisi() }
        10 -> { val nav = v as AppNavigator; nav.openOdaModule() }
        // Acts only while a PK invite is pending in the current state snapshot; the withdraw call
        // runs in viewModelScope and is cancelled along with the view model.
        11 -> { val vm = v as RoomViewModel; vm.uiState.value.pkPending?.let { vm.viewModelScope.launch { vm.withdrawPkInvite(it) } } }
        12 -> { val vm = v as RoomViewModel; vm.toggleMic() }
        13 -> { val vm = v as RoomViewModel; vm.toggleSpeaker() }
        14 -> { val nav = v as AppNavigator; nav.openRaces() }
        // The job is cancelled before the table is nulled, and the safe call lets both steps run
        // when no job exists.
        15 -> { val vm = v as RoomViewModel; vm.okeyJob?.cancel(); vm.okeyTable.value = null }
        16 -> { val vm = v as RoomViewModel; vm.rocketJob?.cancel(); vm.rocketBanner.value = null }
        17 -> { val vm = v as RoomViewModel; vm.dismissVaultAnnounce() }
        18 -> { val nav = v as AppNavigator; nav.back() }
        19 -> { val nav = v as AppNavigator; nav.back() }
        20 -> {
            val vm = v as RoomViewModel
            // Nothing happens when no room is loaded. A failing leaveChannel is swallowed by
            // runCatching, so the flag reset and the reconnect still run.
            vm.uiState.value.room?.let { r ->
                runCatching { vm.agoraController.leaveChannel() }
                vm.alreadyLeftCylaRa = false
                vm.viewModelScope.launch { vm.reconnectAudio(r) }
            }
        }
        21 -> {
            val vm = v as RoomViewModel
            // Toggles music: playing pauses, paused resumes, any other state is ignored.
            when (vm.agoraController.musicState.value) {
                // Acts only when a mixer exists and is ready. The paused flag is set before the
                // player call, a failing pause is swallowed, and the new state is reported through
                // onState either way.
                com.pelvalin.app.audio.CylaRaManager.PlaybackState.CALIYOR -> { val mixer = vm.agoraController.musicPlayerManager?.mixer; if (mixer != null && mixer.isReady) { mixer.paused = true; runCatching { mixer.mixtePiste?.pause() }; mixer.onState(com.pelvalin.app.audio.CylaRaManager.PlaybackState.DURAKLADI) } }
                com.pelvalin.app.audio.CylaRaManager.PlaybackState.DURAKLADI -> { val mixer = vm.agoraController.musicPlayerManager?.mixer; if (mixer != null && mixer.isReady) { mixer.paused = false; runCatching { mixer.mixtePiste?.play() }; mixer.onState(com.pelvalin.app.audio.CylaRaManager.PlaybackState.CALIYOR) } }
                else -> Unit
            }
        }
        22 -> { val vm = v as RoomViewModel; vm.stopMusic() }
        23 -> { val vm = v as RoomViewModel; vm.toggleMic() }
        24 -> { val vm = v as RoomViewModel; vm.toggleRoomFollow() }
        // savingSettings is raised synchronously, before the coroutine starts, so the state shows
        // saving at once.
        25 -> { val vm = v as RoomViewModel; vm.uiState.update { it.copy(savingSettings = true) }; vm.viewModelScope.launch { vm.removeBackground() } }
        26 -> { val vm = v as OkeyTableViewModel; vm.clearPending() }
        // Clears the stored action and resets the paySecimi flag in one state update.
        27 -> { val vm = v as OkeyTableViewModel; vm.toggleAction = null; vm.uiState.update { it.copy(paySecimi = false) } }
        28 -> { val nav = v as AppNavigator; nav.back() }
        29 -> { val vm = v as RoomViewModel; vm.resetState() }
        else -> { val nav = v as AppNavigator; nav.openWallet() }
        }
    }
}
