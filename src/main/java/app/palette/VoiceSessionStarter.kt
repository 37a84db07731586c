package app.palette

import kotlinx.coroutines.CoroutineScope

/** Collects the node's interactions and hands each one to the node's collector. */
class VoiceSessionStarter(
    private val node: AudioPulseNode,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collection suspends until the scope is cancelled; kind 0 launches its animations in that
     * scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        node.source.interactions.collect(VoiceSessionFlow(scope, 0, node))
    }
}
