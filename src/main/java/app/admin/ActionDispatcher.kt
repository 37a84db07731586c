package app.admin

import app.agency.AgencyViewModel
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import auth.RegisterJob
import app.login.RegisterViewModel
import auth.ResetPasswordJob
import auth.ResetPasswordViewModel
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
import social.ApplySettingJob
import social.CpActionJob
import app.family.CpViewModel
import social.MomentViewModel
import social.SendCommentJob
import social.SettingViewModel
import social.StateCallback
import java.time.LocalDate
import java.util.UUID
import java.util.regex.Pattern

/**
 * Parameterless action; [kind] selects what is done with [target] and [payload].
 * Returns Unit, or a Result when a link is opened.
 */
class ActionDispatcher(
  private val target: Any?,
  private val kind: Int,
  private val payload: Any?,
) : () -> Any {
  /**
   * Each kind casts target and payload to fixed types; a mismatched pair throws
   * ClassCastException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any {
    when (kind) {
      // Clicks are ignored while the panel is busy.
      0 -> if (!(target as PanelState).busy) (payload as () -> Unit)()
      1 -> {
        (target as FocusManager).clearFocus()
        (payload as () -> Unit)()
      }
      // Kinds 2-4, 9-11, 18 and 23 pass one id from the payload to a callback held in target.
      2 -> (target as (Long?) -> Unit)((payload as AdminAgencyDto).id)
      3 -> (target as (Long?) -> Unit)((payload as AdminFamilyDto).id)
      4 -> (target as (Long?) -> Unit)((payload as AdminFamilyChatMessageDto).author.id)
      5 -> {
        val viewModel = target as PanelViewModel
        // The panel state is reset to defaults before the flag is raised.
        viewModel.state.update { PanelState() }
        (payload as MutableState<Boolean>).value = true
      }
      6 -> {
        val me = target as MeDto?
        if (me != null) {
          val user = CurrentUser(me.id, me.name, me.publicId)
          // Only reads the shared Json instance; the value is not used
          JsonProvider.json
          (payload as MutableState<CurrentUser?>).value = user
        }
      }
      7 -> {
        (payload as MutableState<Boolean>).value = false
        (target as SheetController).setOpen(false)
      }
      8 -> (payload as MutableState<Long?>).value = (target as BotDispatchDto).id
      9 -> (target as (Long?) -> Unit)((payload as ModAnalizSatiri).id)
      10 -> (target as (Long?) -> Unit)((payload as KasaKisiDto).id)
      11 -> (target as (Long?) -> Unit)((payload as AdminDmKisi).id)
      12 -> {
        val assistant = payload as AgencyAssistantDto
        (target as AgencyViewModel).selectAssistant(assistant.id, assistant.name)
      }
      13 -> {
        val request = payload as AgencyRequestDto
        (target as AgencyViewModel).respondToRequest(request.id, request.userName, request.userId)
      }
      14 -> {
        val viewModel = target as RegisterViewModel
        val onSuccess = payload as () -> Unit
        val session = viewModel.session.value
        if (session != null) {
          val name = viewModel.name.value.trim()
          val dateText = viewModel.birthDate.value.trim()
          // null when no date was entered, a failure when it cannot be read as DD.MM.YYYY
          val birthDate: Result<String>? = if (dateText.isEmpty()) {
            null
          } else {
            val parts = dateText.split('.', '/', '-')
            if (parts.size != 3) {
              Result.failure(IllegalArgumentException())
            } else {
              runCatching {
                val date = LocalDate.of(parts[2].toInt(), parts[1].toInt(), parts[0].toInt())
                require(date.isBefore(LocalDate.now()) && date.year > 1900)
                date.toString()
              }
            }
          }
          // The code error wins unless no code is required or the code is exactly six ASCII
          // digits.
          var error: String? = "6 haneli kodu gir."
          if (!viewModel.requiresCode() ||
            Pattern.compile("^[0-9]{6}$").matcher(viewModel.code.value).matches()
          ) {
            val length = name.length
            // The checks run in order: name length 2-25, password, date format, date present, age.
            error = if (2 <= length && length < 26) {
              when {
                viewModel.password.value.length < 8 -> "\u015eifre en az 8 karakter olmal\u0131."
                birthDate != null && birthDate.isFailure ->
                  "Do\u011fum tarihini GG.AA.YYYY bi\u00e7iminde gir."
                birthDate == null -> "Do\u011fum tarihini gir."
                // This branch is reached only when birthDate succeeded, so getOrThrow returns the
                // ISO date.
                LocalDate.parse(birthDate.getOrThrow()).plusYears(18L).isAfter(LocalDate.now()) ->
                  "Demo Uygulama yaln\u0131zca 18 ya\u015f ve \u00fczeri i\u00e7indir."
                else -> null
              }
            } else {
              "Ad\u0131n 2-25 karakter olmal\u0131."
            }
          }
          viewModel.setError(error)
          // The error is read back from the view model, and the job starts only when it is clear.
          if (viewModel.error.value == null) {
            // Loading is set before the launch, so the job starts with loading already true.
            viewModel.setLoading(true)
            viewModel.viewModelScope.launch(block = RegisterJob(viewModel, onSuccess, session, name, birthDate))
          }
        }
      }
      15 -> {
        val viewModel = target as ResetPasswordViewModel
        val session = viewModel.session.value
        if (session != null) {
          var error: String? = "6 haneli kodu gir."
          // The code must be exactly six ASCII digits before the password length is checked.
          if (Pattern.compile("^[0-9]{6}$").matcher(viewModel.code.value).matches()) {
            error = if (viewModel.newPassword.value.length < 8) {
              "Yeni \u015fifre en az 8 karakter olmal\u0131."
            } else {
              null
            }
          }
          viewModel.setError(error)
          if (viewModel.error.value == null) {
            viewModel.setLoading(true)
            viewModel.viewModelScope.launch(block = ResetPasswordJob(viewModel, session))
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
        val viewModel = target as SettingViewModel
        val enabled = viewModel.state.value.enabled
        // With no value chosen, nothing is applied.
        if (enabled != null) {
          viewModel.viewModelScope.launch(block = ApplySettingJob(viewModel, enabled))
        }
      }
      18 -> (target as (Long?) -> Unit)((payload as CardDto).id)
      19 -> {
        (payload as MutableState<Boolean>).value = false
        val viewModel = target as CpViewModel
        viewModel.viewModelScope.launch(block = CpActionJob(viewModel))
      }
      20 -> (target as AppNavigator).openProfile((payload as CpDto).partner.id)
      21 -> (target as CpViewModel).respond(payload as CpDto, "cancel")
      22 -> {
        val uriHandler = target as UriHandler
        val link = payload as MomentLinkDto
        // An exception from openUri is returned as a failure instead of being thrown.
        return runCatching { uriHandler.openUri(link.url) }
      }
      23 -> (target as (Long?) -> Unit)((payload as MomentRankItem).userId)
      24 -> {
        val message = payload as FamilyMessageDto
        val card = message.card
        (target as (Long?) -> Unit)(if (card != null) card.id else message.senderId)
      }
      25 -> (target as AppNavigator).openFamily((payload as FamilyDto).id)
      26 -> {
        val paused = payload as MutableState<Boolean>
        // playWhenReady always ends up as the opposite of the new paused value.
        paused.value = !paused.value
        (target as ExoPlayer).playWhenReady = !paused.value
      }
      27 -> {
        // Counts the inner value down first, then takes one from the outer value
        val inner = target as MutableIntState
        if (inner.intValue > 0) {
          inner.intValue = inner.intValue - 1
        } else {
          // Example: inner 0 and outer 3 give outer 2 and inner 0. When both are 0, nothing
          // changes.
          val outer = payload as MutableIntState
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
        val viewModel = target as MomentViewModel
        val text = value.trim()
        // The same request key is reused while the text is unchanged
        val cached = viewModel.pendingComment?.takeIf { it.first == text }
        val requestKey = cached?.second ?: UUID.randomUUID().toString()
        viewModel.pendingComment = Pair(text, requestKey)
        val state = viewModel.state
        // The count is read before the sending flag is set and is handed to the job.
        val commentCount = state.value.moment?.commentCount ?: 0
        // The sending flag is set before the job is launched.
        state.update { it.copy(sending = true) }
        viewModel.viewModelScope.launch(
          block = SendCommentJob(viewModel, onSent, text, requestKey, commentCount)
        )
      }
      else -> (target as AppNavigator).openStatus((payload as GununDurumuItem).id)
    }
    // Every kind except 22 returns Unit.
    return Unit
  }
}
