package app.admin

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.pelvalin.app.data.net.EmulatorLoginBody
import com.pelvalin.app.data.net.GuestLoginSettingsDto
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kinds 0 and 1 take a switch's new state (the emulator and guest sign-in switches of tab 44: on
 * saves at once, off only asks first through [flagState]), kinds 2 and 3 a picked photo (a Noka
 * character's standing and sitting poses).
 */
@Suppress("UNCHECKED_CAST")
class PhotoPickHandler(
    private val scope: CoroutineScope,
    private val status: MutableState<Any?>,
    private val pendingState: MutableState<Any?>,
    private val repository: AppState,
    private val loadingState: MutableState<Any?>,
    private val flagState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {

  /**
   * Takes repository before pendingState and passes both on in primary order.
   */
  constructor(
      scope: CoroutineScope,
      status: MutableState<Any?>,
      repository: AppState,
      pendingState: MutableState<Any?>,
      loadingState: MutableState<Any?>,
      flagState: MutableState<Any?>,
      kind: Int,
  ) : this(scope, status, pendingState, repository, loadingState, flagState, kind)

  override fun invoke(value: Any?) {
    when (kind) {
      // Switching on starts the save only when status (the loading flag) is false, so repeated taps do
      // not launch it twice.
      0 -> if (value as Boolean) {
        // For kinds 0 and 1, status must hold a Boolean or the cast fails.
        if (!(status.value as Boolean)) {
          status.value = true
          scope.launch(block = { EmulatorLogin(repository, true, pendingState as MutableState<EmulatorLoginBody?>, loadingState as MutableState<String?>, status as MutableState<Boolean>)() })
        }
      } else {
        // Switching off only sets the flag (the confirmation asks first).
        flagState.value = true
      }
      1 -> if (value as Boolean) {
        if (!(status.value as Boolean)) {
          status.value = true
          scope.launch(block = { GuestLoginSettingsLoad(repository, true, pendingState as MutableState<GuestLoginSettingsDto?>, loadingState as MutableState<String?>, status as MutableState<Boolean>)() })
        }
      } else {
        flagState.value = true
      }
      // "ayakta" = standing pose
      2 -> {
        val uri = value as Uri
        // Status is replaced with the pose name, which is also sent to the upload job.
        status.value = "ayakta"
        // The pending value is cleared before the upload starts.
        pendingState.value = null
        scope.launch(
          block = PoseUploadJob(repository, uri, "ayakta", loadingState, flagState, pendingState, status)
        )
      }
      // "oturan" = sitting pose
      else -> {
        val uri = value as Uri
        status.value = "oturan"
        pendingState.value = null
        scope.launch(
          block = PoseUploadJob(repository, uri, "oturan", loadingState, flagState, pendingState, status)
        )
      }
    }
  }
}

/**
 * A Noka character's [pose] photo ("ayakta" standing, "oturan" sitting; [PhotoPickHandler] kinds 2 and
 * 3) uploaded, its address into [standingUrl] or [sittingUrl] (the product add's standing and sitting
 * images, NokaProductAdd), a failure's text into [errorState]; [uploading] (the pose being sent) is
 * cleared last.
 */
fun PoseUploadJob(
    repository: AppState,
    uri: Uri,
    pose: String,
    standingUrl: MutableState<Any?>,
    sittingUrl: MutableState<Any?>,
    errorState: MutableState<Any?>,
    uploading: MutableState<Any?>,
): suspend CoroutineScope.() -> Unit = {
    repository.uploader.uploadFromUri(uri, "noka_$pose", 1024)
        .onSuccess { (if (pose == "ayakta") standingUrl else sittingUrl).value = it }
        .onFailure { errorState.value = ApiErrors.userMessage(it) }
    uploading.value = null
}
