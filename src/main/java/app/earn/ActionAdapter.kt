/*
 * Turns an integer code plus a receiver into a no-argument callback. invoke() casts the receiver
 * to the type that code expects and then navigates, clears a state field, or launches work in the
 * receiver's viewModelScope. The receiver's type is checked only when invoke() runs, so a
 * mismatched pair fails then with ClassCastException, not at construction. Codes 14 and 17 check a
 * sending flag first, then set it before launching.
 */
package app.earn

import androidx.lifecycle.viewModelScope
import app.nav.AppNavigator
import app.room3.GrabRedPacketUpdate
import app.room3.RoomViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A zero-argument action, picked by [actionId] and run against [receiver]. */
class ActionAdapter(val actionId: Int, private val receiver: Any) : Function0<Unit> {
    /**
     * Binds code 26, which calls back() on the navigator.
     */
    constructor(receiver: AppNavigator) : this(26, receiver)

    /**
     * The arguments come in the reverse order of the primary constructor, and the code picks one
     * of the RoomViewModel cases.
     */
    constructor(receiver: RoomViewModel, actionId: Int) : this(actionId, receiver)

    /** The bound-reference form the room's Java dialogs build (`dismissInvite()V` is kind 24); only [kind] and [receiver] count. */
    constructor(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) : this(kind, receiver)

    /**
     * Any code outside 0 to 28 falls to else and is cast to RoomViewModel, so code 99 with an
     * AppNavigator receiver throws.
     */
    override fun invoke() { when (actionId) {
        0 -> (receiver as AppNavigator).openAgency()
        1 -> (receiver as AppNavigator).navigator.navigate("cp")
        2 -> (receiver as AppNavigator).navigator.navigate("families")
        3 -> (receiver as AppNavigator).navigator.navigate("lig")
        4 -> (receiver as AppNavigator).navigator.navigate("leaderboard")
        5 -> (receiver as AppNavigator).navigator.navigate("admin")
        6 -> (receiver as AppNavigator).back()
        // Refreshes the shared app state at once, then reloads the profile inside a coroutine.
        7 -> { val u = receiver as ProfileViewModel; u.appState.refresh(); u.viewModelScope.launch { u.load() } }
        8 -> (receiver as AppNavigator).openWithdraw()
        9 -> (receiver as AppNavigator).navigator.navigate("earnings")
        10 -> (receiver as AppNavigator).openAgency()
        11 -> { val d = (receiver as ApplyFormViewModel).state; d.update { it.copy(message = null) } }
        12 -> (receiver as AppNavigator).back()
        13 -> (receiver as AppNavigator).openKyc()
        // The name is trimmed before the length check, so "  ab " becomes "ab" (2 letters) and
        // only the message is set. submit gets the snapshot read before sending was set.
        14 -> { val u = receiver as ApplyFormViewModel; val d = u.state; val st = d.value; val text = st.name.trim(); if (!st.sending) { if (text.length < 3) d.update { it.copy(message = "Ad en az 3 harf olmalı") } else { d.update { it.copy(sending = true) }; u.viewModelScope.launch { u.submit(st, text) } } } }
        15 -> { val c = (receiver as ChatComposerViewModel).state; c.update { it.copy(message = null) } }
        16 -> (receiver as AppNavigator).back()
        // Blank drafts do nothing, and so does a second tap while a send is in flight.
        17 -> { val u = receiver as ChatComposerViewModel; val c = u.state; val text = c.value.draft.trim(); if (text.isNotEmpty() && !c.value.sending) { c.update { it.copy(sending = true) }; u.viewModelScope.launch { u.send(text) } } }
        18 -> (receiver as AppNavigator).back()
        19 -> { val u = receiver as RoomViewModel; u.viewModelScope.launch { u.syncRoomFlags() } }
        20 -> (receiver as RoomViewModel).toggleMic()
        21 -> (receiver as RoomViewModel).toggleSpeaker()
        22 -> { val c = (receiver as RoomViewModel).state; c.update { it.copy(applications = null) } }
        23 -> (receiver as RoomViewModel).dismissInvite()
        24 -> (receiver as RoomViewModel).dismissInvite()
        25 -> (receiver as RoomViewModel).dismissInvite()
        26 -> (receiver as AppNavigator).back()
        // Does nothing if no packet is open. Otherwise it marks packetSent, then runs the grab
        // update in the view model's scope.
        27 -> { val u = receiver as RoomViewModel; val c = u.state; val st = c.value; val p = st.openPacket; if (p != null) { c.update { it.copy(packetSent = true) }; u.viewModelScope.launch { GrabRedPacketUpdate(u, p)() } } }
        // Clears the packet and its result together.
        28 -> { val c = (receiver as RoomViewModel).state; c.update { it.copy(openPacket = null, grabResult = null) } }
        else -> (receiver as RoomViewModel).resetState()
    } }
}
