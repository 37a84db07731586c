package app.dealer

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** What DiamondGiftViewModel launches when it is made: the exchange config, which loads the dealer's lists in turn. */
class GoldExchangeLoadTask(
    private val viewModel: DiamondGiftViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadGoldExchangeConfig(viewModel)
}
