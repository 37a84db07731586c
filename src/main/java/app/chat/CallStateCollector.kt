package app.chat

import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes each change of a conversation's call (CallStateObserver): when a call that was priced or
 * charged is gone, however it ended (hung up here, declined or ended on the other side, the ping),
 * the wallet is synced, since the host partner's call is paid from it.
 */
internal class CallStateCollector(private val owner: DmViewModel) : FlowCollector<CallState?> {
    private var last: CallState? = null

    override suspend fun emit(value: CallState?) {
        val ended = last
        last = value
        if (value == null && ended != null && (ended.pricePerMinute > 0 || ended.chargedMinutes > 0)) {
            owner.appContainer.syncWallet()
        }
    }
}
