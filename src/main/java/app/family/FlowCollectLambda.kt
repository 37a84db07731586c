package app.family

import androidx.compose.runtime.snapshotFlow
import app.collectors.StateCollector

class FlowCollectLambda(val viewModel: PlaybackViewModel) {
    suspend fun run() {
        // snapshotFlow never completes, so this suspends until its coroutine is cancelled.
        snapshotFlow(StreamStateProvider(viewModel, 1)).collect(StateCollector(7, viewModel))
    }
}
