package app.dealer

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** What RequestViewModel.start launches: the withdrawal config and history, side by side. */
class RequestLoadTask(
    private val viewModel: RequestViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loadExchangeData(viewModel)
}
