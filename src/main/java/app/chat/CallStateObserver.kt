package app.chat

import kotlinx.coroutines.CoroutineScope

/**
 * Runs for as long as the derived call-state flow is collected.
 */
internal class CallStateObserver(private val owner: DmViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = owner.stateFlow
        val flow = app.flow.L_2.j(A3.p_2(state, 2))
        // Suspends here, handing each emission to a CallStateCollector for the same owner.
        flow.collect(CallStateCollector(owner))
    }
}
