/*
 * Fetches sanctions with FetchSanctionsJob via executeRequest. It then sets loading off and writes
 * the list and a message into the admin view model's state in one atomic update.
 */
package app.admin

import com.pelvalin.app.data.net.AdminSanctionsResponse
import com.pelvalin.app.data.net.executeRequest
import com.pelvalin.app.data.net.userMessage
import kotlinx.coroutines.CoroutineScope

class LoadSanctionsAction(
    private val viewModel: AdminViewModel
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val result = executeRequest { FetchSanctionsJob(this.viewModel)() }
    val flow = this.viewModel.uiState
    // A failure or a null response gives an empty list, so earlier sanctions are replaced, not
    // kept.
    val items = result.getOrNull()?.items ?: emptyList()
    val message = result.exceptionOrNull()?.let { it.userMessage() }
    // Retry until the state is replaced without a concurrent change in between.
    var value: AdminState
    do {
      value = flow.value
    } while (!flow.compareAndSet(
      value,
      value.copy(
        loading = false,
        sanctions = items,
        message = message
      )
    ))
  }
}
