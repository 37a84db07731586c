/*
 * Runs one of many single-argument actions chosen by the integer kind, casting the bound receiver
 * to AppNavigator, ApplyFormViewModel, ChatComposerViewModel, RoomViewModel or AppState. The
 * secondary constructors derive the owner class, name and signature from the kind, but invoke
 * ignores that metadata and switches on kind alone. Form and composer kinds clean and truncate
 * text into state. Room kinds update uiState or launch suspend calls in viewModelScope. AppState
 * kinds set a flag and persist it to uiPrefs. The argument must have the type that each kind casts
 * it to, or the cast fails at call time.
 */
package app.earn

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import app.nav.AppNavigator
import app.room3.RoomViewModel
import app.moments.ui.AppUtils
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.RedPacketDto
import com.pelvalin.app.data.net.RoomBanItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl
import app.room3.claimPouchJob

/**
 * class ActionReference — tek sınıfta toplanmış fonksiyon referansları; [kind] hangi aksiyonun çalışacağını seçer.
 */
class ActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {
    /**
     * Kinds 20 to 27 get RoomViewModel as owner and other kinds get AppNavigator with openFamily.
     * For example, kind 22 yields "pkWhip" with "pkWhip(I)V", and kinds 20 and 21 share
     * lockedSeatTapped.
     */
    constructor(kind: Int, receiver: Any?) : this(1, receiver, when (kind) { 20,21,22,23,24,25,26,27 -> RoomViewModel::class.java; else -> AppNavigator::class.java }, when (kind) { 20,21 -> "lockedSeatTapped"; 22 -> "pkWhip"; 23 -> "pkMud"; 24 -> "reopenVault"; 25 -> "keseAl"; 26 -> "grabVault"; 27 -> "dismissVault"; else -> "openFamily" }, when (kind) { 20,21 -> "lockedSeatTapped(I)V"; 22 -> "pkWhip(I)V"; 23-> "pkMud(I)V"; 24 -> "reopenVault(J)V"; 25 -> "keseAl(I)V"; 26 -> "grabVault(Lcom/pelvalin/app/data/net/RedPacketDto;)V"; 27 -> "dismissVault(J)V"; else -> "openFamily(J)V" }, 0, kind)
    /**
     * Kind 28 maps to setGiftEffects, 29 to setEntranceEffects, and any other value to
     * setEmojiSesKapali. Only the metadata depends on this; invoke still dispatches on i.
     */
    constructor(b: AppState, i: Int) : this(1, b, AppState::class.java, when (i) { 28 -> "setGiftEffects"; 29 -> "setEntranceEffects"; else -> "setEmojiSesKapali" }, when (i) { 28 -> "setGiftEffects(Z)V"; 29 -> "setEntranceEffects(Z)V"; else -> "setEmojiSesKapali(Z)V" }, 0, i)
    /**
     * Kind 15 is labelled loadContribution, 17 is labelled unban, and anything else is labelled
     * unlock.
     */
    constructor(b: RoomViewModel, i: Int) : this(1, b, RoomViewModel::class.java, when (i) { 15 -> "loadContribution"; 17 -> "unban"; else -> "unlock" }, when (i) { 15 -> "loadContribution(Ljava/lang/String;)V"; 17 -> "unban(Lcom/pelvalin/app/data/net/RoomBanItem;)V"; else -> "unlock(Ljava/lang/String;)V" }, 0, i)
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> { (receiver as AppNavigator).openUser((arg as Number).toLong()); Unit }

        1 -> { val vm = receiver as ApplyFormViewModel
            vm.state.update {

                val clean = arg as String

                // The name limit is 24 characters when vm.kind is "family" and 30 otherwise, so a
                // 28-character family name keeps its first 24.
                val limit = if(vm.kind == "family") 24 else 30

                it.copy(name = clean.take( limit) ) } }
        2 -> {
            (receiver as ApplyFormViewModel).state.update {
                // The tag is uppercased, then filtered to A–Z and 0–9, then cut to 5. For example,
                // "ab-1c9z" becomes "AB1C9Z" and then "AB1C9".
                val clean = (arg as String).uppercase().filter {

                        c -> c in 'A' .. 'Z' || c in '0' .. '9'
                }
                it.copy(tag = clean.take(5))
            }
        }
        3 -> { (receiver as ApplyFormViewModel).state.update {
                // Digits, '+' and space survive, capped at 20 chars. For example, "+90 (555)"
                // becomes "+90 555".
                it.copy(phone = (arg as String).filter {

                        c -> c.isDigit() || c == '+' || c == ' '
                }.take(20) )
            } }
        4 -> { (receiver as ApplyFormViewModel).state.update { it.copy(description = (arg as String).take(300)) } }
        5 -> { (receiver as ChatComposerViewModel).state.update {
                it.copy(draft = (arg as String).take(500))
            } }
        6 -> { (receiver as AppNavigator).openUser((arg as Number).toLong()); Unit }
        7 -> { (receiver as RoomViewModel).onRedPacket(arg as RedPacketDto); Unit }
        8 -> { (receiver as AppNavigator).openRoom((arg as Number).toLong()); Unit }
        9 -> { (receiver as RoomViewModel).onRedPacket(arg as RedPacketDto); Unit }
        10 -> { (receiver as RoomViewModel).lockedSeatTapped((arg as Number).toInt()); Unit }

        11 -> { (receiver as RoomViewModel).lockedSeatTapped((arg as Number).toInt()); Unit }

        // passwordRequired is set to true before unlockRoomAndRefresh is launched with the raw
        // input.
        12 -> { val vm = receiver as RoomViewModel; val input = arg as String; vm.uiState.update { it.copy(passwordRequired = true) }; vm.viewModelScope.launch { vm.unlockRoomAndRefresh(input) }; Unit }

        // The preference is stored inverted: muted = true writes false under "emoji_ses". The same
        // value also goes to AppUtils.isReady.
        13 -> { val vm = receiver as AppState; val muted = arg as Boolean; vm.emojiSoundMuted.value = muted; AppUtils.isReady = muted; vm.uiPrefs.edit().putBoolean("emoji_ses", !muted).apply() }

        14 -> { (receiver as AppNavigator).openChat((arg as Number).toLong()); Unit }
        15 -> { (receiver as RoomViewModel).loadContribution(arg as String); Unit }
        16 -> { (receiver as AppNavigator).openChat((arg as Number).toLong()); Unit }
        17 -> { val vm = receiver as RoomViewModel; val item = arg as RoomBanItem; vm.viewModelScope.launch { vm.unbanItem(item) }; Unit }
        18 -> { (receiver as AppNavigator).openFamily((arg as Number).toLong()); Unit }
        19 -> { (receiver as RoomViewModel).lockedSeatTapped((arg as Number).toInt()); Unit }
        20 -> { (receiver as RoomViewModel).lockedSeatTapped((arg as Number).toInt()); Unit }
        21 -> { (receiver as RoomViewModel).lockedSeatTapped((arg as Number).toInt()); Unit }
        22 -> { val seatIndex = (arg as Number).toInt()

            val vm = receiver as RoomViewModel

            // isFollowing is set before the launch, so further taps do nothing while it stays
            // true.
            if (!vm.isFollowing) {
            val nowMs = SystemClock.elapsedRealtime()
            // endTimeState must hold a time on the elapsedRealtime clock. For example, 1001 ms
            // left reports 2 sec and exactly 1000 ms reports 1 sec.
            val remainingCooldownMs = (vm.endTimeState.value as Number).toLong() - nowMs
            if (remainingCooldownMs > 0L) {
            // Bekleme süresi dolmadıysa kalan süre saniyeye yukarı yuvarlanarak bildirilir.
            vm.uiState.update { it.copy(message = "Kırbaç hakkın " + (999 + remainingCooldownMs) / 1000 + " sn sonra gelir") }
            } else {
            vm.isFollowing = true
            vm.viewModelScope.launch {
            vm.pkWhipRequest(seatIndex)
            }
            }
            }
            Unit
        }
        23 -> { val seatIndex = (arg as Number).toInt()
        val vm = receiver as RoomViewModel
        // The isThrowingMud flag blocks repeat throws, and unlike kind 22 there is no cooldown
        // check.
        if (!vm.isThrowingMud) {
            vm.isThrowingMud = true
            vm.viewModelScope.launch { vm.pkMudThrow(seatIndex) }
        }
        Unit
        }
        24 -> { (receiver as RoomViewModel).reopenVault((arg as Number).toLong()); Unit }
        25 -> {
            val pouchIndex = (arg as Number).toInt()
            val vm = receiver as RoomViewModel
            val rain = vm.pkFlow.value
            // A null rain, or an index not in rain.pouches, does nothing and shows no message.
            if (rain != null && rain.pouches.contains(pouchIndex)) {
                // The limit is checked against the snapshot read above, not against any later
                // update to pkFlow.
                if (rain.claimedCount >= rain.claimLimit) {
                    vm.uiState.update { it.copy(message = "Bu yağmurda alabileceğin kese sınırına ulaştın") }
                } else {
                    // Kese hemen listeden düşülür, alma isteği arka planda gönderilir.
                    vm.pkFlow.update { it?.copy(acik = it.acik + pouchIndex.toLong()) }
                    // claimPouchJob receives the snapshot taken before acik was extended.
                    vm.viewModelScope.launch { vm.claimPouchJob(rain, pouchIndex) }
                }
            }
            Unit
        }

        26 -> { (receiver as RoomViewModel).onRedPacket(arg as RedPacketDto); Unit }
        27 -> {
           (receiver as RoomViewModel).uiState.update { it.copy(vaultDismissed  = it.vaultDismissed+(arg as Number).toLong().toString()) }
        }

        // Unlike the emoji setting, gift_effects is stored with the same polarity as the flag.
        28 -> { val vm = receiver as AppState; val enabled = arg as Boolean; vm.giftEffectsEnabled.value = enabled; vm.uiPrefs.edit().putBoolean("gift_effects", enabled).apply() }

        else -> { val vm = receiver as AppState; val enabled = arg as Boolean; vm.entranceEffectsEnabled.value = enabled; vm.uiPrefs.edit().putBoolean("entrance_effects", enabled).apply() }
    }
}
