/*
 * Coroutine block that asks the view model to create a table with the chosen stake, target and
 * refresh flag.
 */
package app.okey

import app.room3.ToggleAction
import kotlinx.coroutines.CoroutineScope

class ConnectLiveSuspend(val viewModel: OkeyTableViewModel, val title: String, val amount: Long, val target: ToggleAction, val refresh: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // "alistirma" opens the table without a (title, amount) pair
        val stake = if (title == "alistirma") null else Pair(title, amount)
        viewModel.createTable(stake, target, refresh)
    }
}
