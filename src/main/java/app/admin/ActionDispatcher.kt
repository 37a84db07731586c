/*
 * Turns one integer kind into one of many screen actions, casting the stored target and payload to
 * whatever types that kind needs. A single invoke switches on the kind. Most branches pass an id
 * taken from a row's data to a (Long?) -> Unit callback, flip a MutableState flag, or call a view
 * model method. The registration and password-reset kinds check their inputs, write an error
 * message and start a coroutine in the view model's scope only when no error is left. The
 * dispatcher keeps no state of its own; all shared state lives in the target and payload objects.
 */
package app.admin

import app.agency.AgencyViewModel
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.login.RegisterFlow
import app.login.RegisterViewModel
import app.login.ResetConfirmFlow
import app.login.RoomViewModel
import com.pelvalin.app.data.net.AdminAgencyDto
import com.pelvalin.app.data.net.AdminDmKisi
import com.pelvalin.app.data.net.AdminFamilyChatMessageDto
import com.pelvalin.app.data.net.AdminFamilyDto
import com.pelvalin.app.data.net.AgencyAssistantDto
import com.pelvalin.app.data.net.AgencyRequestDto
import com.pelvalin.app.data.net.BotDispatchDto
import com.pelvalin.app.data.net.CardDto
import com.pelvalin.app.data.net.CpDto
import com.pelvalin.app.data.net.FamilyChatInfoDto
import com.pelvalin.app.data.net.FamilyDto
import com.pelvalin.app.data.net.FamilyMessageDto
import com.pelvalin.app.data.net.GununDurumuItem
import com.pelvalin.app.data.net.KasaKisiDto
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.ModAnalizSatiri
import com.pelvalin.app.data.net.MomentLinkDto
import com.pelvalin.app.data.net.MomentRankItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.nav.AppNavigator
import app.family.NotificationSettingsToggle
import app.family.CpViewModel
import app.family.DetailViewModel
import app.family.PostCommentLambda
import app.family.FamilyChatViewModel
import social.StateCallback
import java.time.LocalDate
import java.util.UUID
import java.util.regex.Pattern

/**
 * Parameterless action; [kind] selects what is done with [target] and [payload].
 * Returns Unit, or a Result when a link is opened.
 * Its invented names are the tree's: PanelState/PanelViewModel are the hub's AdminState/AdminViewModel (every
 * field defaulted, `busy`), JsonProvider.json the panel's `json`, RegisterJob/ResetPasswordJob app.login's
 * RegisterFlow/ResetConfirmFlow over RegisterViewModel and the reset's RoomViewModel, SettingViewModel/ApplySettingJob
 * the family chat's notifications (FamilyChatViewModel, NotificationSettingsToggle), CpActionJob the CP break
 * (CpViewModel.breakCp), MomentViewModel/SendCommentJob the moment page's DetailViewModel/PostCommentLambda.
 */
class ActionDispatcher(
  private val target: Any?,
  private val kind: Int,
  private val payload: Any?,
) : () -> Any {
  /**
   * Casts to generic lambda and MutableState types cannot be checked at run time, so a payload
   * with the wrong value type fails only when it is later called or read.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any {
    // Each kind expects one exact pairing of target and payload types, and a wrong pairing throws
    // ClassCastException at the cast. Any kind not listed below, including 29 and above, falls to
    // the last branch and opens a moment.
    when (kind) {
      // While the admin state is busy the tap is ignored and the payload never runs.
      0 -> if (!(target as AdminState).busy) (payload as () -> Unit)()
      1 -> {
        (target as FocusManager).clearFocus()
        (payload as () -> Unit)()
      }
      // Kinds 2–4, 9–11, 18 and 23 share this shape: one id from the payload row is handed to the
      // target callback.
      2 -> (target as (Long?) -> Unit)((payload as AdminAgencyDto).id)
      3 -> (target as (Long?) -> Unit)((payload as AdminFamilyDto).id)
      4 -> (target as (Long?) -> Unit)((payload as AdminFamilyChatMessageDto).sender.userId)
      5 -> {
        val viewModel = target as AdminViewModel
        // The whole admin state is replaced with a default-constructed one before the payload flag
        // is raised.
        viewModel.uiState.update { AdminState() }
        (payload as MutableState<Boolean>).value = true
      }
      6 -> {
        // A null profile leaves the current-user state unchanged.
        val me = target as MeDto?
        if (me != null) {
          val user = CurrentUser(me.id, me.displayName, me.publicUid)
          // Only reads the shared Json instance; the value is not used
          json
          (payload as MutableState<CurrentUser?>).value = user
        }
      }
      7 -> {
        (payload as MutableState<Boolean>).value = false
        (target as SheetController).setOpen(false)
      }
      8 -> (payload as MutableState<Long?>).value = (target as BotDispatchDto).id
      9 -> (target as (Long?) -> Unit)((payload as ModAnalizSatiri).userId)
      10 -> (target as (Long?) -> Unit)((payload as KasaKisiDto).userId)
      11 -> (target as (Long?) -> Unit)((payload as AdminDmKisi).id)
      12 -> {
        val assistant = payload as AgencyAssistantDto
        // An assistant's removal (the tree's removeMember takes the assistant role back).
        (target as AgencyViewModel).removeMember(assistant.userId, assistant.displayName)
      }
      13 -> {
        val request = payload as AgencyRequestDto
        // Accepting a request: acceptRequest reads its id and user name.
        (target as AgencyViewModel).acceptRequest(request)
      }
      14 -> {
        val viewModel = target as RegisterViewModel
        val onSuccess = payload as () -> Unit
        val session = viewModel.termsAccepted.value
        // Without an accepted-terms session nothing is checked, no error is written and nothing is
        // launched.
        if (session != null) {
          val name = viewModel.nameInput.trim()
          val dateText = viewModel.birthDate.value.trim()
          // null when no date was entered, a failure when it cannot be read as DD.MM.YYYY
          val birthDate: Result<String>? = if (dateText.isEmpty()) {
            null
          } else {
            // For example, "05.03.1990" splits into day 05, month 03 and year 1990. "05031990"
            // gives one part and fails at once.
            val parts = dateText.split('.', '/', '-')
            if (parts.size != 3) {
              Result.failure(IllegalArgumentException())
            } else {
              runCatching {
                val date = LocalDate.of(parts[2].toInt(), parts[1].toInt(), parts[0].toInt())
                // A non-numeric part, an impossible date such as 31.02.2000, a date today or
                // later, or a year of 1900 or earlier throws inside runCatching and becomes a
                // failure.
                require(date.isBefore(LocalDate.now()) && date.year > 1900)
                date.toString()
              }
            }
          }
          // The code message survives only when submitEnabled() is true and the code is not
          // exactly six digits. Otherwise the field checks below replace it, possibly with null.
          var error: String? = "6 haneli kodu gir."
          if (!viewModel.submitEnabled() ||
            Pattern.compile("^[0-9]{6}$").matcher(viewModel.otpCode).matches()
          ) {
            val length = name.length
            // The trimmed name must be 2 to 25 characters long. One character or 26 characters
            // gives the name message.
            error = if (2 <= length && length < 26) {
              // Checks run top to bottom and the first one that matches sets the message. Name,
              // then password length, then date format, then a missing date, then age.
              when {
                viewModel.passwordConfirmInput.length < 8 -> "\u015eifre en az 8 karakter olmal\u0131."
                birthDate != null && birthDate.isFailure ->
                  "Do\u011fum tarihini GG.AA.YYYY bi\u00e7iminde gir."
                birthDate == null -> "Do\u011fum tarihini gir."
                // getOrThrow cannot throw here because the two branches above already caught a
                // failed or missing date. Example: a birth date of 2010-01-01 plus 18 years is
                // 2028-01-01; while that is still after today, the age message is set.
                LocalDate.parse(birthDate.getOrThrow()).plusYears(18L).isAfter(LocalDate.now()) ->
                  "Demo Uygulama yaln\u0131zca 18 ya\u015f ve \u00fczeri i\u00e7indir."
                else -> null
              }
            } else {
              "Ad\u0131n 2-25 karakter olmal\u0131."
            }
          }
          viewModel.errorMessage = error
          // The flow is launched only when no message is left, and loading is set to true before
          // the coroutine starts.
          if (viewModel.errorMessage == null) {
            viewModel.loading = true
            viewModel.viewModelScope.launch(block = RegisterFlow(viewModel, onSuccess, session, name, birthDate))
          }
        }
      }
      15 -> {
        val viewModel = target as RoomViewModel
        val session = viewModel.selectedItem.value
        if (session != null) {
          var error: String? = "6 haneli kodu gir."
          // Here the six-digit code is read from subtitle and the new password from query. The
          // code check comes first, so a bad code hides a short password.
          if (Pattern.compile("^[0-9]{6}$").matcher(viewModel.subtitle.value).matches()) {
            error = if (viewModel.query.value.length < 8) {
              "Yeni \u015fifre en az 8 karakter olmal\u0131."
            } else {
              null
            }
          }
          // The error is written through setError and read back from the error state to decide
          // whether the reset flow is launched.
          viewModel.setError(error)
          if (viewModel.error.value == null) {
            viewModel.setVisible(true)
            viewModel.viewModelScope.launch { ResetConfirmFlow(viewModel, session).run() }
          }
        }
      }
      16 -> {
        val info = target as FamilyChatInfoDto?
        if (info != null) {
          (payload as AppNavigator).openFamily(info.id)
        }
      }
      17 -> {
        (payload as MutableState<Boolean>).value = false
        val viewModel = target as FamilyChatViewModel
        val enabled = viewModel.state.value.notifyOn
        // The dialog flag is cleared first. If the notification setting is still unknown (null),
        // nothing is launched.
        if (enabled != null) {
          viewModel.viewModelScope.launch { NotificationSettingsToggle(viewModel, enabled).invoke() }
        }
      }
      18 -> (target as (Long?) -> Unit)((payload as CardDto).userId)
      19 -> {
        (payload as MutableState<Boolean>).value = false
        val viewModel = target as CpViewModel
        viewModel.breakCp()
      }
      20 -> (target as AppNavigator).openUser((payload as CpDto).partner.userId)
      21 -> (target as CpViewModel).startCpAction(payload as CpDto, "cancel")
      22 -> {
        val uriHandler = target as UriHandler
        val link = payload as MomentLinkDto
        // This is the only kind that returns something other than Unit. An exception from openUri
        // is returned as a failed Result instead of propagating.
        return runCatching { uriHandler.openUri(link.url) }
      }
      23 -> (target as (Long?) -> Unit)((payload as MomentRankItem).userId)
      24 -> {
        val message = payload as FamilyMessageDto
        val card = message.sender
        (target as (Long?) -> Unit)(if (card != null) card.userId else message.senderId)
      }
      25 -> (target as AppNavigator).openFamily((payload as FamilyDto).id)
      26 -> {
        val paused = payload as MutableState<Boolean>
        paused.value = !paused.value
        (target as ExoPlayer).playWhenReady = !paused.value
      }
      27 -> {
        // Counts the inner value down first, then takes one from the outer value
        val inner = target as MutableIntState
        if (inner.intValue > 0) {
          inner.intValue = inner.intValue - 1
        } else {
          val outer = payload as MutableIntState
          // Example: inner 0 and outer 3 become inner 0 and outer 2. When both are 0, nothing
          // changes.
          if (outer.intValue > 0) {
            outer.intValue = outer.intValue - 1
            inner.intValue = 0
          }
        }
      }
      28 -> {
        val textState = payload as MutableState<String>
        val value = textState.value
        val onSent = StateCallback(20, textState)
        val viewModel = target as DetailViewModel
        val text = value.trim()
        // The same request key is reused while the text is unchanged
        val cached = viewModel.cached?.takeIf { it.first == text }
        // Sending "hi" twice keeps the same key. Editing it to "hi!" creates a fresh random key,
        // which is then stored with the new text.
        val requestKey = cached?.second ?: UUID.randomUUID().toString()
        viewModel.cached = Pair(text, requestKey)
        val state = viewModel.uiState
        // The comment's price is read before the sending flag is set and is handed to the job.
        val commentCount = state.value.moment?.commentPriceDiamond ?: 0
        // The sending flag is raised before the job is launched, so the screen shows sending while
        // the request is in flight.
        state.update { it.copy(sending = true) }
        viewModel.viewModelScope.launch(
          block = { PostCommentLambda(viewModel, onSent, viewModel.chatId.toString(), text, commentCount)(this) }
        )
      }
      else -> (target as AppNavigator).openMoment((payload as GununDurumuItem).id)
    }
    // Every kind except 22 returns Unit.
    return Unit
  }
}
