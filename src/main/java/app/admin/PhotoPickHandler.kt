package app.admin

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kinds 0 and 1 take a permission result, kinds 2 and 3 a picked photo.
 */
class PhotoPickHandler(
    private val scope: CoroutineScope,
    private val status: MutableState<Any?>,
    private val pendingState: MutableState<Any?>,
    private val repository: AppRepository,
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
      repository: AppRepository,
      pendingState: MutableState<Any?>,
      loadingState: MutableState<Any?>,
      flagState: MutableState<Any?>,
      kind: Int,
  ) : this(scope, status, pendingState, repository, loadingState, flagState, kind)

  override fun invoke(value: Any?) {
    when (kind) {
      // A granted permission starts the job only when status is false, so repeated grants do not
      // launch it twice.
      0 -> if (value as Boolean) {
        // For kinds 0 and 1, status must hold a Boolean or the cast fails.
        if (!(status.value as Boolean)) {
          status.value = true
          scope.launch(block = CameraAccessJob(repository, true, pendingState, loadingState, status))
        }
      } else {
        // A denied permission only sets the flag.
        flagState.value = true
      }
      1 -> if (value as Boolean) {
        if (!(status.value as Boolean)) {
          status.value = true
          scope.launch(block = MediaAccessJob(repository, true, pendingState, loadingState, status))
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
