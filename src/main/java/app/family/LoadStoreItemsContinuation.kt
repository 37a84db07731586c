/*
 * Starts the catalog fetch and the owned-items fetch concurrently in the given scope, then merges
 * both into state in a single update. A failed catalog keeps the current items, or an empty list
 * if there were none, and a failed owned fetch keeps the current owned codes. The message shows
 * only the catalog's error and is cleared when the catalog succeeds.
 */
package app.family

import com.pelvalin.app.data.net.userMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class LoadStoreItemsContinuation(
    private val viewModel: FamilyViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val catalog = scope.async {
            FetchStoreItemsResult(viewModel)
        }
        val owned = scope.async {
            MyItemsTask(viewModel).invoke()
        }
        val catalogResult = catalog.await()
        viewModel.state.update { current ->
            current.copy(
                items = catalogResult.getOrNull()?.items ?: current.items.orEmpty(),
                owned = owned.await().getOrNull()?.items?.map { it.code } ?: current.owned,
                message = catalogResult.exceptionOrNull()?.userMessage(),
            )
        }
    }
}
