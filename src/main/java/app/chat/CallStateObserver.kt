/*
 * Watches only the call part of the chat state and passes each distinct change to
 * CallStateCollector; collect suspends until the scope is cancelled.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class CallStateObserver(private val owner: DmViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.stateFlow
        val flow = state.map { it.call }.distinctUntilChanged()
        flow.collect(CallStateCollector(owner))
    }
}
