/*
 * Runs a suspending request through executeRequest, then ends an admin action by clearing busy and
 * setting the message in the view model's state with a compare-and-set retry.
 */
package app.admin

import com.pelvalin.app.data.net.executeRequest
import com.pelvalin.app.data.net.userMessage
import kotlinx.coroutines.CoroutineScope

class ApplyResultAction(
    private val viewModel: AdminViewModel,
    private val source: suspend () -> Any?,
    private val errorKey: String?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val result = executeRequest { SuspendInvokeJob(this.source)() }
    val flow = this.viewModel.uiState
    // A failure gives the exception's user message, which may be null; a success gives errorKey.
    val message = if (result.isFailure) {
      result.exceptionOrNull()?.let { it.userMessage() }
    } else {
      this.errorKey
    }
    // Retry until the state is replaced without a concurrent change in between.
    var value: AdminState
    do {
      value = flow.value
    } while (!flow.compareAndSet(
      value,
      value.copy(
        busy = false,
        message = message
      )
    ))
  }
}
