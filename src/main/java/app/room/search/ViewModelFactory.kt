/*
 * Maps an index to one action on the shared AppState. Most indices build a view model from the
 * container and ignore the argument, while indices 2 through 8 take a Boolean and apply a setting.
 * The setting branches update the container's observable value and any static copy, and most of
 * them store the flag in uiPrefs, so the copies stay in step. Indices outside the listed ones fall
 * through to CpViewModel.
 */
package app.room.search

import app.ui.screen.AudienceFilterViewModel
import app.ui.screen.ProfileViewModel
import app.ui.screen.AppViewModel
import app.ui.rows.StateViewModel
import app.ui.rows.RewardViewModel
import app.admin.AdminFamilyPagingSource
import app.admin.ApplicationsViewModel
import app.admin.BotRoomViewModel
import app.admin.AdminDetailViewModel
import app.admin.AdminRefundsViewModel
import app.admin.AdminRepository
import app.admin.AdminPeriodViewModel
import app.admin.PanelViewModel
import app.admin.ModeratorViewModel
import app.agency.AgencyViewModel
import app.login.RoomViewModel
import app.login.GuestViewModel
import app.login.RegisterViewModel
import app.dealer.DiamondGiftViewModel
import app.family.FamilyChatViewModel
import app.family.CpViewModel
import ui.SeatStyle
import sound.TapFeedback
import app.feature.EyeProtection
import com.pelvalin.app.AppState

class ViewModelFactory(val container: AppState, val index: Int) : Function1<Any, Any> {
  public override operator fun invoke(`it`: Any): Any {
    // A new instance is built on every call and nothing is cached here, so a caller that needs a
    // single instance must keep the result.
    when (index) {
      0 -> return SearchViewModel(container) as Any
      1 -> return AudienceFilterViewModel(container) as Any
      2 -> {
        // The argument must be a Boolean for indices 2 to 8; anything else throws
        // ClassCastException.
        val on = `it` as Boolean
        container.tapSoundEnabled.value = on
        TapFeedback.soundEnabled = on
        // Stored under tap_sound after both memory copies are set, so later reads of uiPrefs match
        // the live values.
        container.uiPrefs.edit().putBoolean("tap_sound", on).apply()
        return Unit as Any
      }
      3 -> {
        val on = `it` as Boolean
        container.tapHapticEnabled.value = on
        TapFeedback.hapticEnabled = on
        container.uiPrefs.edit().putBoolean("tap_haptic", on).apply()
        return Unit as Any
      }
      4 -> {
        val on = it as Boolean
        // The switch reports enabled, so the value is inverted: on=true unmutes and on=false
        // mutes.
        container.setGameSfxMuted(!on)
        return Unit as Any
      }
      5 -> {
        val on = `it` as Boolean
        container.giftEffectsEnabled.value = on
        container.uiPrefs.edit().putBoolean("gift_effects", on).apply()
        return Unit as Any
      }
      6 -> {
        val on = `it` as Boolean
        container.entranceEffectsEnabled.value = on
        container.uiPrefs.edit().putBoolean("entrance_effects", on).apply()
        return Unit as Any
      }
      7 -> {
        val on = `it` as Boolean
        container.newSeatStyleEnabled.value = on
        // SeatStyle.newStyle is a global copy of the same flag, set alongside the container's
        // value.
        SeatStyle.newStyle.value = on
        container.uiPrefs.edit().putBoolean("seat_style_new", on).apply()
        return Unit as Any
      }
      8 -> {
        val on = `it` as Boolean
        EyeProtection.eyeProtectionFlow
        // Eye protection keeps no value in the container; setEyeProtection receives the app
        // context and applies the choice itself.
        EyeProtection.setEyeProtection(container.appContext, on)
        return Unit as Any
      }
      9 -> return ProfileViewModel(container) as Any
      // Index 10 builds the same type as index 1, with each call giving a fresh instance.
      10 -> return AudienceFilterViewModel(container) as Any
      11 -> return AppViewModel(container) as Any
      12 -> return RewardViewModel(container) as Any
      13 -> return DiamondGiftViewModel(container) as Any
      // The recharge view model, the one of app.ui.rows not built elsewhere here.
      14 -> return StateViewModel(container) as Any
      15 -> return AdminPeriodViewModel(container) as Any
      16 -> return AdminDetailViewModel(container) as Any
      17 -> return PanelViewModel(container) as Any
      18 -> return ApplicationsViewModel(container) as Any
      // The admin's agency list (AgencyPagingSource is its name in the first commit's callers).
      19 -> return AdminRepository(container) as Any
      20 -> return AdminFamilyPagingSource(container) as Any
      21 -> return BotRoomViewModel(container) as Any
      22 -> return ModeratorViewModel(container) as Any
      23 -> return AdminRefundsViewModel(container) as Any
      24 -> return AgencyViewModel(container) as Any
      25 -> return RegisterViewModel(container) as Any
      26 -> return GuestViewModel(container) as Any
      27 -> return RoomViewModel(container) as Any
      28 -> return FamilyChatViewModel(container) as Any
      else -> return CpViewModel(container) as Any
    }
  }
}
