/*
 * Turns a receiver and an integer case into a no-argument callback, so one class can stand for
 * many screen actions. Each invoke casts the receiver to the type its case expects. It then either
 * clears or sets one field in a view model's state flow, or calls a navigator or host method. The
 * instance keeps only its two constructor values, so it can be invoked any number of times.
 */
package app.family

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Bound screen action; [caseId] selects which receiver member is invoked. */
class ActionReference2(private val receiver: Any, val caseId: Int) : Function0<Unit> {
  /**
   * Nothing is checked up front: the receiver must be of the type the chosen case casts to, or the
   * cast throws ClassCastException when the action runs.
   */
  override fun invoke() {
    when (caseId) {
      // update retries its lambda until the compare-and-set succeeds, so clearing message keeps
      // any concurrent change to other fields.
      0 -> ((receiver as app.family.FamilyViewModel).state.update { s -> s.copy(message = null) })
      1 -> ((receiver as app.nav.AppNavigator).goBack())
      2 -> ((receiver as app.nav.AppNavigator).openRecharge())
      3 -> ((receiver as app.nav.AppNavigator).openWallet())
      4 -> ((receiver as app.family.FamilyViewModel).state.update { s -> s.copy(needDiamonds = false) })
      5 -> ((receiver as app.family.CheckinViewModel).state.update { s -> s.copy(message = null) })
      6 -> ((receiver as app.nav.AppNavigator).goBack())
      7 -> ((receiver as app.nav.AppNavigator).openKyc())
      // The state shows busy as "checkin" before the coroutine starts; the coroutine runs in
      // viewModelScope, so it is cancelled when the view model is cleared.
      8 -> ((receiver as app.family.CheckinViewModel).let { vm -> vm.state.update { s -> s.copy(busy = "checkin") }; vm.viewModelScope.launch { CheckinHandler(vm) } })
      9 -> ((receiver as app.family.CheckinViewModel).state.update { s -> s.copy(celebrate = null) })
      10 -> ((receiver as app.family.CheckinViewModel).state.update { s -> s.copy(celebrate = null) })
      11 -> ((receiver as app.family.MomentFeedViewModel).feedState.update { s -> s.copy(message = null) })
      12 -> ((receiver as app.nav.AppNavigator).goBack())
      13 -> ((receiver as app.nav.AppNavigator).openRecharge())
      14 -> ((receiver as app.family.MomentFeedViewModel).loadMore())
      15 -> ((receiver as app.nav.AppNavigator).goBack())
      // Cases 16 to 19, 26 and 27 pass the navigator's own navigator property and a fixed route
      // string to ChatRoom.open.
      16 -> ((receiver as app.nav.AppNavigator).let { `$this$ChatRoom0` -> app.chat.ChatRoom.open(`$this$ChatRoom0`.navigator, "rooms/ranking") })
      17 -> ((receiver as app.nav.AppNavigator).let { `$this$ChatRoom0` -> app.chat.ChatRoom.open(`$this$ChatRoom0`.navigator, "lig") })
      18 -> ((receiver as app.nav.AppNavigator).let { `$this$ChatRoom0` -> app.chat.ChatRoom.open(`$this$ChatRoom0`.navigator, "tarzland") })
      19 -> ((receiver as app.nav.AppNavigator).let { `$this$ChatRoom0` -> app.chat.ChatRoom.open(`$this$ChatRoom0`.navigator, "tasks") })
      20 -> ((receiver as app.nav.AppNavigator).goBack())
      21 -> ((receiver as app.nav.AppNavigator).goBack())
      22 -> ((receiver as app.ui.ScreenHost).dismiss())
      23 -> ((receiver as app.ui.ScreenHost).dismiss())
      24 -> ((receiver as app.nav.AppNavigator).goBack())
      25 -> ((receiver as app.nav.AppNavigator).openWithdraw())
      26 -> ((receiver as app.nav.AppNavigator).let { `$this$ChatRoom0` -> app.chat.ChatRoom.open(`$this$ChatRoom0`.navigator, "gifts/history") })
      27 -> ((receiver as app.nav.AppNavigator).let { `$this$ChatRoom0` -> app.chat.ChatRoom.open(`$this$ChatRoom0`.navigator, "host/center") })
      // Any other caseId, negative or above 28, falls to the last branch, which needs a navigator
      // receiver and goes back.
      28 -> ((receiver as app.nav.AppNavigator).openAgency())
      else -> ((receiver as app.nav.AppNavigator).goBack())
    }
  }
}
